/*
 * Starts a local RepositoryServer, sets repository_server to its port and builds the Spring
 * context from AltRepositoryAdapterRestConfiguration, then drives each repository service bean
 * from that context against the server's seeded organization. Read tests compare the GUIDs, names
 * and codes returned, in order. Write tests create an entity, read it back, delete it and then
 * reactivate or remove it, so whatever they leave on the shared server is visible to later tests
 * in the same run. The password tests change the credentials of two different users, and the last
 * test checks that a 404 arrives as a DSKException.
 */
package dsk.altrepository.adapter.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import dsk.altlombard.stub.RepositoryServer;
import dsk.altrepository.common.ServiceAltRepositoryGroup;
import dsk.altrepository.common.ServiceAltRepositoryLink;
import dsk.altrepository.common.ServiceAltRepositoryPassword;
import dsk.altrepository.common.ServiceAltRepositoryProgramType;
import dsk.altrepository.common.ServiceAltRepositoryPublic;
import dsk.altrepository.common.ServiceAltRepositorySA;
import dsk.altrepository.common.ServiceAltRepositoryUnit;
import dsk.altrepository.common.ServiceAltRepositoryUser;
import dsk.altrepository.common.ServiceAltRepositoryWorkPlace;
import dsk.altrepository.common.dto.GroupDto;
import dsk.altrepository.common.dto.SAGroupDto;
import dsk.altrepository.common.dto.SAUserDto;
import dsk.altrepository.common.dto.UnitDto;
import dsk.altrepository.common.dto.UnitWorkPeriodDto;
import dsk.altrepository.common.dto.UserDto;
import dsk.altrepository.common.dto.UserWorkPeriodDto;
import dsk.altrepository.common.dto.WorkPlaceDto;
import dsk.altrepository.common.dto.base.GUIDOrganizationBaseDto;
import dsk.altrepository.common.dto.general.ActionDto;
import dsk.altrepository.common.dto.general.ProgramTypeDto;
import dsk.altrepository.common.dto.general.SectionDto;
import dsk.altrepository.common.dto.link.LinkUnitUserDto;
import dsk.common.DSKException;
import dsk.repository.entity.UnitType;

import java.io.IOException;
import java.time.LocalDate;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.web.client.HttpClientErrorException;

/**
 * The repository clients as their callers get them (the Spring configuration, repository_server)
 * against the repository stand-in and its seed.
 */
public class RepositoryRestJobsTest {

    /**
     * The organization GUID that every organization-scoped call passes.
     */
    private static final String ORG = "org-lombard";
    private static RepositoryServer server;
    private static AnnotationConfigApplicationContext context;

    @BeforeClass
    public static void start() throws IOException {
        server = RepositoryServer.start(0);
        // Set before the context is built, so the configuration can find the server's address
        // while it creates the beans.
        System.setProperty("repository_server", "127.0.0.1:" + server.port());
        context = new AnnotationConfigApplicationContext(AltRepositoryAdapterRestConfiguration.class);
    }

    @AfterClass
    public static void stop() {
        context.close();
        server.stop();
    }

    /**
     * Keeps the service's order, so each assertion also pins the order of the result.
     */
    private static List<String> guids(List<? extends GUIDOrganizationBaseDto> list) {
        return list.stream().map(GUIDOrganizationBaseDto::getGUID).collect(Collectors.toList());
    }

    /**
     * Program types are compared by their integer codes, since those DTOs are not checked by GUID.
     */
    private static List<Integer> codes(List<ProgramTypeDto> list) {
        return list.stream().map(ProgramTypeDto::getCode).collect(Collectors.toList());
    }

    @Test
    public void publicLookups() throws DSKException {
        ServiceAltRepositoryPublic lookups = context.getBean(ServiceAltRepositoryPublic.class);
        assertEquals("Филиал на Ленина", lookups.getUnit(ORG, "unit-fil-1").getName());
        assertEquals(List.of("unit-fil-1", "unit-fil-2"), guids(lookups.getUnits(ORG, List.of("unit-fil-1", "unit-fil-2"))));
        assertEquals(List.of("unit-fil-1"), guids(lookups.getUnitsForUser(ORG, "user-ivanov", 1)));
        assertEquals(List.of("user-sidorova"), guids(lookups.getUsersByProgramType(ORG, 2)));
        // This lookup takes no organization, unlike getUserByLogin on the next line.
        assertEquals(List.of("user-ivanov"), guids(lookups.getUsersByLogin("ivanov")));
        assertEquals("user-sidorova", lookups.getUserByLogin(ORG, "sidorova").getGUID());
        assertEquals("Иванов П.С.", lookups.getUser(ORG, "user-ivanov").getShortName());
        // The matching password gives true and a wrong one gives false, rather than an exception.
        assertTrue(lookups.comparePassword(ORG, "ivanov", "ivanov-1"));
        assertFalse(lookups.comparePassword(ORG, "ivanov", "ivanov-2"));
        assertEquals(List.of("wp-1"), guids(lookups.getWorkPlacesForUnit(ORG, "unit-fil-1", 1)));
        // No match comes back as an empty list, not as an error.
        assertEquals(List.of(), guids(lookups.getWorkPlacesByProgramType(ORG, 2)));
        assertEquals(List.of("unit-fil-1"), guids(lookups.getUnitsForWorkPlace(ORG, "wp-1", 1)));
        // The closed filial is not among the active ones, but is among the filials.
        assertEquals(List.of("unit-div", "unit-fil-1", "unit-fil-2"), guids(lookups.getAllChildUnitsForUnit(ORG, "unit-div", 1, true)));
        assertEquals(List.of("unit-fil-1", "unit-fil-2", "unit-fil-3"), guids(lookups.getAllChildUnitsForUnit(ORG, "unit-org", UnitType.filial, 1)));
        // The chain runs from the organization down through the division to the filial itself.
        assertEquals(List.of("unit-org", "unit-div", "unit-fil-1"), guids(lookups.getAllParentAndChildUnits(ORG, "unit-fil-1", 1, true)));
        // UnitType.organization picks the ancestor of that type, skipping the division in between.
        assertEquals("unit-org", lookups.getParentUnitForUnit(ORG, "unit-fil-1", UnitType.organization, 1).getGUID());
    }

    @Test
    public void groups() throws DSKException {
        ServiceAltRepositoryGroup groups = context.getBean(ServiceAltRepositoryGroup.class);
        assertEquals(List.of("group-cashiers"), guids(groups.getGroupsForUnit(ORG, "unit-fil-1")));
        assertEquals(List.of("group-cashiers"), guids(groups.getGroupsForUser(ORG, "user-ivanov")));
        assertEquals(List.of("group-cashiers"), guids(groups.getGroupsForGroup(ORG, "group-managers")));
        assertEquals(List.of("group-managers"), guids(groups.getAvailableGroupsForUser(ORG, "user-ivanov")));
        GroupDto group = new GroupDto();
        group.setGUID("group-appraisers");
        group.setName("Оценщики");
        // updateGroup also creates: the new GUID is appended at the end of getGroups on the next
        // line.
        groups.updateGroup(ORG, group);
        assertEquals(List.of("group-cashiers", "group-managers", "group-appraisers"), guids(groups.getGroups(ORG)));
        assertEquals(List.of("group-appraisers"), guids(groups.getAvailableGroupsForGroup(ORG, "group-managers")));
        // The returned DTO carries the delete flag; once deleted, the group is no longer offered
        // as available on the next line.
        assertTrue(groups.deleteGroup(ORG, "group-appraisers").isDelete());
        assertTrue(groups.getAvailableGroupsForGroup(ORG, "group-managers").isEmpty());
        // activeGroup clears the flag again, so the group stays on the server as an active group.
        assertFalse(groups.activeGroup(ORG, "group-appraisers").isDelete());
    }

    @Test
    public void unitsAndTheirWorkPeriods() throws DSKException {
        ServiceAltRepositoryUnit units = context.getBean(ServiceAltRepositoryUnit.class);
        assertEquals(List.of("unit-fil-1"), guids(units.getUnitsForUser(ORG, "user-ivanov")));
        assertEquals(List.of("unit-fil-1"), guids(units.getUnitsForGroup(ORG, "group-cashiers")));
        UnitDto unit = new UnitDto();
        unit.setGUID("unit-fil-4");
        unit.setName("Филиал на Пушкина");
        units.updateUnit(ORG, unit);
        // Index 5 assumes five units come before the new one, such as the organization, the
        // division and the three filials seen in the public lookups.
        assertEquals("Филиал на Пушкина", units.getUnits(ORG).get(5).getName());
        UnitWorkPeriodDto period = new UnitWorkPeriodDto();
        period.setGUID("unit-period-4");
        period.setUnitGUID("unit-fil-4");
        period.setDateBegin(LocalDate.of(2024, 5, 1));
        units.updateUnitWorkPeriod(ORG, period);
        assertEquals(LocalDate.of(2024, 5, 1), units.getUnitWorkPeriodsForUnit(ORG, "unit-fil-4").get(0).getDateBegin());
        // The work period is deleted before its unit, and the unit is then reactivated, so it
        // remains on the server.
        assertTrue(units.deleteUnitWorkPeriod(ORG, "unit-period-4").isDelete());
        assertTrue(units.deleteUnit(ORG, "unit-fil-4").isDelete());
        assertTrue(units.activeUnit(ORG, "unit-fil-4").isActive());
    }

    @Test
    public void usersAndTheirWorkPeriods() throws DSKException {
        ServiceAltRepositoryUser users = context.getBean(ServiceAltRepositoryUser.class);
        assertEquals(List.of("user-ivanov"), guids(users.getUsersForUnit(ORG, "unit-fil-1")));
        assertEquals(List.of("user-sidorova"), guids(users.getUsersForGroup(ORG, "group-managers")));
        // The group's current member is left out of its available users.
        assertEquals(List.of("user-ivanov", "user-kuznetsova"), guids(users.getAvailableUsersForGroup(ORG, "group-managers")));
        assertEquals(LocalDate.of(2021, 5, 1), users.getUserWorkPeriodsForUser(ORG, "user-ivanov").get(0).getDateBegin());
        UserDto user = new UserDto();
        user.setGUID("user-petrov");
        user.setLogin("petrov");
        users.updateUser(ORG, user);
        // The new user is appended after the three seeded users.
        assertEquals(List.of("user-ivanov", "user-sidorova", "user-kuznetsova", "user-petrov"), guids(users.getUsers(ORG)));
        UserWorkPeriodDto period = new UserWorkPeriodDto();
        period.setGUID("user-period-petrov");
        period.setUserGUID("user-petrov");
        period.setDateBegin(LocalDate.of(2024, 6, 3));
        users.updateUserWorkPeriod(ORG, period);
        assertEquals(List.of("user-period-petrov"), guids(users.getUserWorkPeriodsForUser(ORG, "user-petrov")));
        assertTrue(users.deleteUserWorkPeriod(ORG, "user-period-petrov").isDelete());
        assertTrue(users.deleteUser(ORG, "user-petrov").isDelete());
        // Reactivated after deletion, so the new user remains on the server as active.
        assertTrue(users.activeUser(ORG, "user-petrov").isActive());
    }

    @Test
    public void workPlaces() throws DSKException {
        ServiceAltRepositoryWorkPlace workPlaces = context.getBean(ServiceAltRepositoryWorkPlace.class);
        assertEquals(List.of("wp-1"), guids(workPlaces.getWorkPlacesForUnit(ORG, "unit-fil-1")));
        WorkPlaceDto workPlace = new WorkPlaceDto();
        workPlace.setGUID("wp-2");
        workPlace.setName("Касса 2");
        workPlaces.updateWorkPlace(ORG, workPlace);
        assertEquals(List.of("wp-1", "wp-2"), guids(workPlaces.getWorkPlaces(ORG)));
        assertTrue(workPlaces.deleteWorkPlace(ORG, "wp-2").isDelete());
        // The new work place remains on the server as active after this reactivation.
        assertTrue(workPlaces.activeWorkPlace(ORG, "wp-2").isActive());
    }

    @Test
    public void programTypes() throws DSKException {
        ServiceAltRepositoryProgramType programTypes = context.getBean(ServiceAltRepositoryProgramType.class);
        // A work place and a group resolve to a subset of the codes, while a user can resolve to
        // both.
        assertEquals(List.of(1, 2), codes(programTypes.getProgramTypes(ORG)));
        assertEquals(List.of(1), codes(programTypes.getProgramTypesForWorkPlace(ORG, "wp-1")));
        assertEquals(List.of(1, 2), codes(programTypes.getProgramTypesForUser(ORG, "user-sidorova")));
        assertEquals(List.of(1), codes(programTypes.getProgramTypesForUnit(ORG, "unit-fil-1")));
        assertEquals(List.of(1), codes(programTypes.getProgramTypesForGroup(ORG, "group-cashiers")));
    }

    @Test
    public void rights() throws DSKException {
        ServiceAltRepositorySA rights = context.getBean(ServiceAltRepositorySA.class);
        // The second section of program type 1 has parent code "01".
        assertEquals("01", rights.getSections(1).get(1).getParentCode());
        assertEquals("001", rights.getSAUsersForUser(ORG, "user-ivanov").get(0).getActionCode());
        assertEquals("999", rights.getSAGroupsForGroup(ORG, "group-managers").get(0).getActionCode());
        ActionDto action = new ActionDto();
        action.setCode("003");
        action.setProgramType(1);
        rights.updateAction(action);
        // Three after the insert means two actions of type 1 were seeded; the delete brings the
        // count back to 2.
        assertEquals(3, rights.getActions(1).size());
        assertEquals("003", rights.deleteAction("003").getCode());
        assertEquals(2, rights.getActions(1).size());
        SectionDto section = new SectionDto();
        section.setCode("0102");
        section.setProgramType(1);
        rights.updateSection(section);
        assertTrue(rights.deleteSection("0102").isDelete());
        // Unlike deleteSection, activeSection is scoped to the organization.
        assertFalse(rights.activeSection(ORG, "0102").isDelete());
        SAUserDto saUser = new SAUserDto();
        saUser.setGUID("sa-user-2");
        saUser.setUserGUID("user-sidorova");
        saUser.setActionCode("002");
        rights.updateSAUser(ORG, saUser);
        // The user had no rights entries before, so the new one is the first in the list.
        assertEquals("002", rights.getSAUsersForUser(ORG, "user-sidorova").get(0).getActionCode());
        rights.deleteSAUser(ORG, "sa-user-2");
        assertTrue(rights.getSAUsersForUser(ORG, "user-sidorova").isEmpty());
        SAGroupDto saGroup = new SAGroupDto();
        saGroup.setGUID("sa-group-2");
        saGroup.setGroupGUID("group-cashiers");
        rights.updateSAGroup(ORG, saGroup);
        // deleteSAGroup returns the removed entry, which the next line confirms is gone.
        assertEquals("sa-group-2", rights.deleteSAGroup(ORG, "sa-group-2").getGUID());
        assertTrue(rights.getSAGroupsForGroup(ORG, "group-cashiers").isEmpty());
    }

    @Test
    public void passwordChange() throws DSKException {
        ServiceAltRepositoryPassword passwords = context.getBean(ServiceAltRepositoryPassword.class);
        // The change is authorised by the current password; the new one is then checked through
        // the public lookup service.
        passwords.changePassword(ORG, "sidorova", "sidorova-1", "sidorova-2");
        assertTrue(context.getBean(ServiceAltRepositoryPublic.class).comparePassword(ORG, "sidorova", "sidorova-2"));
        // The old password no longer opens the change.
        assertThrows(DSKException.class, () -> passwords.changePassword(ORG, "sidorova", "sidorova-1", "sidorova-3"));
    }

    @Test
    public void cyrillicLoginWithASpaceAndItsPasswordReachTheServerAsTyped() throws DSKException {
        ServiceAltRepositoryPublic lookups = context.getBean(ServiceAltRepositoryPublic.class);
        assertEquals("user-kuznetsova", lookups.getUserByLogin(ORG, "Кузнецова А").getGUID());
        assertTrue(lookups.comparePassword(ORG, "Кузнецова А", "Пароль 1"));
        context.getBean(ServiceAltRepositoryPassword.class).changePassword(ORG, "Кузнецова А", "Пароль 1", "50% скидка");
        assertTrue(lookups.comparePassword(ORG, "Кузнецова А", "50% скидка"));
    }

    @Test
    public void linksThroughTheInterface() throws DSKException {
        ServiceAltRepositoryLink links = context.getBean(ServiceAltRepositoryLink.class);
        ServiceAltRepositoryProgramType programTypes = context.getBean(ServiceAltRepositoryProgramType.class);
        // The returned link echoes the organization, unit and user it was created with.
        LinkUnitUserDto unitUser = links.bindUnitUser(ORG, "unit-a", false, "user-a");
        assertEquals(List.of(ORG, "unit-a", "user-a"), List.of(unitUser.getOrganizationGUID(), unitUser.getUnitGUID(), unitUser.getUserGUID()));
        // This flag is the one read back as isExclude further down.
        links.bindUnitGroup(ORG, "unit-a", true, "group-a");
        links.bindUserGroup(ORG, "user-a", false, "group-a");
        // The link is stored under group-a and reports group-b through getGroupGUIDs.
        links.bindGroupGroup(ORG, "group-b", false, "group-a");
        links.bindUnitWorkPlace(ORG, "unit-a", "wp-a");
        links.bindUnitProgramType(ORG, 2, "unit-a");
        links.bindUserProgramType(ORG, 2, "user-a");
        links.bindGroupProgramType(ORG, 2, "group-a");
        links.bindWorkPlaceProgramType(ORG, 2, 3, "wp-a");
        assertEquals("user-a", links.getLinkUnitUsersForUnit(ORG, "unit-a").get(0).getUserGUID());
        assertEquals("unit-a", links.getLinkUnitUsersForUser(ORG, "user-a").get(0).getUnitGUID());
        assertTrue(links.getLinkUnitGroupsForUnit(ORG, "unit-a").get(0).isExclude());
        assertEquals("unit-a", links.getLinkUnitGroupsForGroup(ORG, "group-a").get(0).getUnitGUID());
        assertEquals("group-a", links.getLinkUserGroupsForUser(ORG, "user-a").get(0).getGroupGUID());
        assertEquals("user-a", links.getLinkUserGroupsForGroup(ORG, "group-a").get(0).getUserGUID());
        assertEquals("group-b", links.getLinkGroupGroupsForGroup(ORG, "group-a").get(0).getGroupGUIDs());
        // Program types bound through the link service are seen by the program-type service, so
        // both work on the same server state.
        assertEquals(List.of(2), codes(programTypes.getProgramTypesForUnit(ORG, "unit-a")));
        assertEquals(List.of(2), codes(programTypes.getProgramTypesForUser(ORG, "user-a")));
        assertEquals(List.of(2), codes(programTypes.getProgramTypesForGroup(ORG, "group-a")));
        assertEquals(List.of(2), codes(programTypes.getProgramTypesForWorkPlace(ORG, "wp-a")));

        // Unbind calls return the removed link, as checked here and for the work place.
        assertEquals("user-a", links.unbindUnitUser(ORG, "unit-a", "user-a").getUserGUID());
        links.unbindUnitGroup(ORG, "unit-a", "group-a");
        links.unbindUserGroup(ORG, "user-a", "group-a");
        links.unbindGroupGroup(ORG, "group-b", "group-a");
        assertEquals("wp-a", links.unbindUnitWorkPlace(ORG, "unit-a", "wp-a").getWorkPlaceGUID());
        links.unbindUnitProgramType(ORG, 2, "unit-a");
        links.unbindUserProgramType(ORG, 2, "user-a");
        links.unbindGroupProgramType(ORG, 2, "group-a");
        links.unbindWorkPlaceProgramType(ORG, 2, "wp-a");
        // Every link and program-type binding made above is gone again, so the unit, user, group
        // and work place created for this test have no links left on the server.
        assertTrue(links.getLinkUnitUsersForUnit(ORG, "unit-a").isEmpty());
        assertTrue(links.getLinkUnitGroupsForUnit(ORG, "unit-a").isEmpty());
        assertTrue(links.getLinkUserGroupsForUser(ORG, "user-a").isEmpty());
        assertTrue(links.getLinkGroupGroupsForGroup(ORG, "group-a").isEmpty());
        assertTrue(programTypes.getProgramTypesForUnit(ORG, "unit-a").isEmpty());
        assertTrue(programTypes.getProgramTypesForUser(ORG, "user-a").isEmpty());
        assertTrue(programTypes.getProgramTypesForGroup(ORG, "group-a").isEmpty());
        assertTrue(programTypes.getProgramTypesForWorkPlace(ORG, "wp-a").isEmpty());
    }

    @Test
    public void httpErrorReachesTheCallerAsDSKException() {
        // An unknown user GUID makes the server answer 404, which reaches the caller as a
        // DSKException whose cause is HttpClientErrorException.NotFound.
        DSKException e = assertThrows(DSKException.class, () -> context.getBean(ServiceAltRepositoryPublic.class).getUser(ORG, "user-nobody"));
        assertTrue(e.getCause() instanceof HttpClientErrorException.NotFound);
    }
}
