package dsk.altlombard.stub;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import dsk.altrepository.common.dto.GroupDto;
import dsk.altrepository.common.dto.PasswordDto;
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
import dsk.altrepository.common.dto.link.*;
import dsk.altrepository.common.dto.wraps.*;
import dsk.altrepository.common.rest.UnitDtos;
import dsk.altrepository.common.rest.UserDtos;
import dsk.altrepository.common.rest.WorkPlaceDtos;
import dsk.altrepository.common.utils.RepositoryUtils;
import dsk.altrepository.common.utils.UnitUtils;
import dsk.repository.entity.UnitType;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Stand-in for the repository service (units, users, groups, work places, program types, rights,
 * passwords and the links between them), which can't be had: it answers the calls of the REST
 * clients in dsk.altrepository.adapter.rest on an in-memory store filled from the "repository"
 * part of stubs/library-seed.json, whose records all belong to its organizationGUID. An update
 * stores the record (a new one gets a GUID) and the gets return it; a delete or an activation
 * changes its flags; a bind adds a link, an unbind removes it; the lookups follow the links
 * (excluded ones aside), and a program type given to a lookup keeps only the records bound to it.
 */
public class RepositoryServer extends StandInServer {

    public static final int DEFAULT_PORT = 18091;

    /** A link kind: its DTO and its two keys, named alike in the query and in the JSON. */
    private record Kind(Class<?> type, String a, String b) {
    }

    private static final Map<String, Kind> KINDS = Map.of(
            "group/group", new Kind(LinkGroupGroupDto.class, "groupGUIDs", "groupGUIDd"),
            "group/programtype", new Kind(LinkGroupProgramTypeDto.class, "groupGUID", "programType"),
            "unit/group", new Kind(LinkUnitGroupDto.class, "unitGUID", "groupGUID"),
            "unit/user", new Kind(LinkUnitUserDto.class, "unitGUID", "userGUID"),
            "unit/workplace", new Kind(LinkUnitWorkPlaceDto.class, "unitGUID", "workPlaceGUID"),
            "user/group", new Kind(LinkUserGroupDto.class, "userGUID", "groupGUID"),
            "user/programtype", new Kind(LinkUserProgramTypeDto.class, "userGUID", "programType"),
            "unit/programtype", new Kind(LinkUnitProgramTypeDto.class, "unitGUID", "programType"),
            "workplace/programtype", new Kind(LinkWorkPlaceProgramTypeDto.class, "workPlaceGUID", "programType"));

    private final Map<String, UnitDto> units = new LinkedHashMap<>();
    private final Map<String, UserDto> users = new LinkedHashMap<>();
    private final Map<String, GroupDto> groups = new LinkedHashMap<>();
    private final Map<String, WorkPlaceDto> workPlaces = new LinkedHashMap<>();
    private final Map<String, UnitWorkPeriodDto> unitWorkPeriods = new LinkedHashMap<>();
    private final Map<String, UserWorkPeriodDto> userWorkPeriods = new LinkedHashMap<>();
    private final Map<String, SAUserDto> saUsers = new LinkedHashMap<>();
    private final Map<String, SAGroupDto> saGroups = new LinkedHashMap<>();
    private final Map<String, ActionDto> actions = new LinkedHashMap<>();
    private final Map<String, SectionDto> sections = new LinkedHashMap<>();
    private final List<ProgramTypeDto> programTypes;
    private final Map<String, String> passwords = new HashMap<>();
    private final Map<String, List<ObjectNode>> links = new HashMap<>();

    private RepositoryServer(int port) throws IOException {
        super(port);
        String organizationGUID = seed.get("organizationGUID").asText();
        load(units, "units", UnitDto.class, organizationGUID);
        load(users, "users", UserDto.class, organizationGUID);
        load(groups, "groups", GroupDto.class, organizationGUID);
        load(workPlaces, "workPlaces", WorkPlaceDto.class, organizationGUID);
        load(unitWorkPeriods, "unitWorkPeriods", UnitWorkPeriodDto.class, organizationGUID);
        load(userWorkPeriods, "userWorkPeriods", UserWorkPeriodDto.class, organizationGUID);
        load(saUsers, "saUsers", SAUserDto.class, organizationGUID);
        load(saGroups, "saGroups", SAGroupDto.class, organizationGUID);
        seed("repository/actions", ActionDto.class).forEach(a -> actions.put(a.getCode(), a));
        seed("repository/sections", SectionDto.class).forEach(s -> sections.put(s.getCode(), s));
        programTypes = seed("repository/programTypes", ProgramTypeDto.class);
        seed("repository/passwords", PasswordDto.class).forEach(p -> passwords.put(p.getUserGUID(), p.getPassword()));
        for (String kind : KINDS.keySet()) {
            List<ObjectNode> list = new ArrayList<>();
            for (JsonNode node : seed.at("/repository/links").path(kind)) {
                list.add(((ObjectNode) node).put("guid", UUID.randomUUID().toString()).put("organizationGUID", organizationGUID));
            }
            links.put(kind, list);
        }
        publicRoutes();
        repositoryRoutes();
        linkRoutes();
    }

    /** Starts the stand-in on 127.0.0.1:port (0: any free port, see port()). */
    public static RepositoryServer start(int port) throws IOException {
        RepositoryServer server = new RepositoryServer(port);
        server.begin();
        return server;
    }

    private <T extends GUIDOrganizationBaseDto> void load(Map<String, T> table, String name, Class<T> type, String organizationGUID) {
        for (T record : seed("repository/" + name, type)) {
            record.setOrganizationGUID(organizationGUID);
            table.put(record.getGUID(), record);
        }
    }

    // The /v1/... lookups of AltRepositoryPublicRest.
    private void publicRoutes() {
        on("GET", "/v1/getUnitsForUser", c -> new UnitDtos(filter(units, c,
                u -> linked("unit/user", "userGUID", c.q("userGUID"), "unitGUID").contains(u.getGUID())
                        && bound("unit/programtype", "unitGUID", u.getGUID(), c.q("programTypeCode")))));
        on("GET", "/v1/getUsersByProgramType", c -> new UserDtos(filter(users, c,
                u -> bound("user/programtype", "userGUID", u.getGUID(), c.q("programType")))));
        on("GET", "/v1/getUsersByLogin", c -> new UserDtos(users.values().stream().filter(u -> u.getLogin().equals(c.q("login")))
                .collect(Collectors.toList())));
        on("GET", "/v1/getUserByLogin", c -> filter(users, c, u -> u.getLogin().equals(c.q("login"))).stream().findFirst()
                .orElseThrow(() -> notFound("Пользователь не найден")));
        on("GET", "/v1/getUser", c -> find(users, c, "userGUID", "Пользователь не найден"));
        on("GET", "/v1/comparePassword", c -> c.q("password").equals(passwords.get(userGUID(c))));
        on("GET", "/v1/getWorkPlacesForUnit", c -> new WorkPlaceDtos(filter(workPlaces, c,
                w -> linked("unit/workplace", "unitGUID", c.q("unitGUID"), "workPlaceGUID").contains(w.getGUID())
                        && bound("workplace/programtype", "workPlaceGUID", w.getGUID(), c.q("programType")))));
        on("GET", "/v1/getWorkPlacesByProgramType", c -> new WorkPlaceDtos(filter(workPlaces, c,
                w -> bound("workplace/programtype", "workPlaceGUID", w.getGUID(), c.q("programType")))));
        on("GET", "/v1/getUnitsForWorkPlace", c -> new UnitDtos(filter(units, c,
                u -> linked("unit/workplace", "workPlaceGUID", c.q("workPlaceGUID"), "unitGUID").contains(u.getGUID())
                        && bound("unit/programtype", "unitGUID", u.getGUID(), c.q("programType")))));
        on("GET", "/v1/getAllParentAndChildUnits", c -> {
            UnitDto unit = find(units, c, "unitGUID", "Подразделение не найдено");
            List<UnitDto> tree = new ArrayList<>();
            for (UnitDto parent = units.get(unit.getParentGUID()); parent != null; parent = units.get(parent.getParentGUID())) {
                tree.add(0, parent);
            }
            tree.addAll(RepositoryUtils.getAllSubUnit(filter(units, c, u -> true), unit));
            return new UnitDtos(programTypeAndActive(tree, c, "programType"));
        });
        on("GET", "/v1/getAllChildUnitsForUnit", c -> {
            UnitDto unit = find(units, c, "unitGUID", "Подразделение не найдено");
            List<UnitDto> all = filter(units, c, u -> true);
            List<UnitDto> children = c.q("type") == null ? RepositoryUtils.getAllSubUnit(all, unit)
                    : Objects.requireNonNullElse(UnitUtils.getAllChildUnits(all, null, unit, UnitType.valueOf(c.q("type"))), List.of());
            return new UnitDtos(programTypeAndActive(children, c, "programTypeCode"));
        });
        on("GET", "/v1/getUnit", c -> find(units, c, "unitGUID", "Подразделение не найдено"));
        on("GET", "/v1/getUnits", c -> new UnitDtos(filter(units, c, u -> c.all("unitGUIDs").contains(u.getGUID()))));
        on("GET", "/v1/getParentUnitForUnit", c -> {
            UnitDto parent = RepositoryUtils.getParentUnitForUnitByType(filter(units, c, u -> true),
                    find(units, c, "unitGUID", "Подразделение не найдено"), UnitType.valueOf(c.q("type")));
            return parent != null && bound("unit/programtype", "unitGUID", parent.getGUID(), c.q("programTypeCode")) ? parent : null;
        });
    }

    // The /v1/repository/... calls of the group, unit, user, work place, program type, SA and password adapters.
    private void repositoryRoutes() {
        String get = "/v1/repository/get/";
        on("GET", get + "group", c -> wrap(GroupsDto.class, "groups", filter(groups, c, g -> true)));
        on("GET", get + "group/unit", c -> wrap(GroupsDto.class, "groups", linkedRecords(groups, c, "unit/group", "unitGUID", "groupGUID")));
        on("GET", get + "group/user", c -> wrap(GroupsDto.class, "groups", linkedRecords(groups, c, "user/group", "userGUID", "groupGUID")));
        on("GET", get + "group/group", c -> wrap(GroupsDto.class, "groups", linkedRecords(groups, c, "group/group", "groupGUIDd", "groupGUIDs")));
        on("GET", get + "group/user/available", c -> wrap(GroupsDto.class, "groups",
                available(groups, c, "user/group", "userGUID", "groupGUID", g -> !g.isDelete())));
        on("GET", get + "group/group/available", c -> wrap(GroupsDto.class, "groups",
                available(groups, c, "group/group", "groupGUIDd", "groupGUIDs", g -> !g.isDelete()).stream()
                .filter(g -> !g.getGUID().equals(c.q("groupGUID"))).collect(Collectors.toList())));
        on("GET", get + "unit", c -> wrap(UnitsDto.class, "units", filter(units, c, u -> true)));
        on("GET", get + "unit/user", c -> wrap(UnitsDto.class, "units", linkedRecords(units, c, "unit/user", "userGUID", "unitGUID")));
        on("GET", get + "unit/group", c -> wrap(UnitsDto.class, "units", linkedRecords(units, c, "unit/group", "groupGUID", "unitGUID")));
        on("GET", get + "unit/workperiod", c -> wrap(UnitWorkPeriodsDto.class, "unitWorkPeriods",
                filter(unitWorkPeriods, c, p -> p.getUnitGUID().equals(c.q("unitGUID")))));
        on("GET", get + "user", c -> wrap(UsersDto.class, "users", filter(users, c, u -> true)));
        on("GET", get + "user/unit", c -> wrap(UsersDto.class, "users", linkedRecords(users, c, "unit/user", "unitGUID", "userGUID")));
        on("GET", get + "user/group", c -> wrap(UsersDto.class, "users", linkedRecords(users, c, "user/group", "groupGUID", "userGUID")));
        on("GET", get + "user/group/available", c -> wrap(UsersDto.class, "users",
                available(users, c, "user/group", "groupGUID", "userGUID", u -> !u.isDelete())));
        on("GET", get + "user/workperiod", c -> wrap(UserWorkPeriodsDto.class, "userWorkPeriods",
                filter(userWorkPeriods, c, p -> p.getUserGUID().equals(c.q("userGUID")))));
        on("GET", get + "workplace", c -> wrap(WorkPlacesDto.class, "workPlaces", filter(workPlaces, c, w -> true)));
        on("GET", get + "workplace/unit", c -> wrap(WorkPlacesDto.class, "workPlaces",
                linkedRecords(workPlaces, c, "unit/workplace", "unitGUID", "workPlaceGUID")));
        on("GET", get + "programtype", c -> wrap(ProgramTypesDto.class, "programTypes", programTypes));
        for (String owner : List.of("workplace", "user", "unit", "group")) {
            String key = owner.equals("workplace") ? "workPlaceGUID" : owner + "GUID";
            on("GET", get + "programtype/" + owner, c -> {
                Set<String> codes = linked(owner + "/programtype", key, c.q(key), "programType");
                return wrap(ProgramTypesDto.class, "programTypes", programTypes.stream().filter(p -> codes.contains(String.valueOf(p.getCode())))
                        .collect(Collectors.toList()));
            });
        }
        on("GET", get + "action", c -> wrap(ActionsDto.class, "actions", actions.values().stream()
                .filter(a -> String.valueOf(a.getProgramType()).equals(c.q("programType"))).collect(Collectors.toList())));
        on("GET", get + "section", c -> wrap(SectionsDto.class, "sections", sections.values().stream()
                .filter(s -> String.valueOf(s.getProgramType()).equals(c.q("programType"))).collect(Collectors.toList())));
        on("GET", get + "sauser/user", c -> wrap(SAUsersDto.class, "saUsers", filter(saUsers, c, s -> s.getUserGUID().equals(c.q("userGUID")))));
        on("GET", get + "sagroup/group", c -> wrap(SAGroupsDto.class, "saGroups", filter(saGroups, c, s -> s.getGroupGUID().equals(c.q("groupGUID")))));

        records("group", groups, GroupDto.class, "groupGUID", (g, on) -> { g.setDelete(!on); g.setActive(on); });
        records("unit", units, UnitDto.class, "unitGUID", (u, on) -> { u.setDelete(!on); u.setActive(on); });
        records("user", users, UserDto.class, "userGUID", (u, on) -> { u.setDelete(!on); u.setActive(on); });
        records("workplace", workPlaces, WorkPlaceDto.class, "workPlaceGUID", (w, on) -> { w.setDelete(!on); w.setActive(on); });
        records("unit/workperiod", unitWorkPeriods, UnitWorkPeriodDto.class, "guid", (p, on) -> p.setDelete(!on));
        records("user/workperiod", userWorkPeriods, UserWorkPeriodDto.class, "guid", (p, on) -> p.setDelete(!on));
        records("sauser", saUsers, SAUserDto.class, "saUserGUID", null);
        records("sagroup", saGroups, SAGroupDto.class, "saGroupGUID", null);
        on("PUT", "/v1/repository/update/action", c -> put(actions, c.body(ActionDto.class), ActionDto::getCode));
        on("PUT", "/v1/repository/update/section", c -> put(sections, c.body(SectionDto.class), SectionDto::getCode));
        on("PUT", "/v1/repository/delete/action", c -> {
            ActionDto action = actions.remove(c.q("code"));
            if (action == null) {
                throw notFound("Действие не найдено");
            }
            return action;
        });
        on("PUT", "/v1/repository/delete/section", c -> section(c, false));
        on("PUT", "/v1/repository/activate/section", c -> section(c, true));
        on("POST", "/v1/repository/update/password", c -> {
            String userGUID = userGUID(c);
            if (!Objects.equals(passwords.get(userGUID), c.q("passwordOld"))) {
                throw new Refusal(400, "Неверный текущий пароль");
            }
            passwords.put(userGUID, c.q("passwordNew"));
            return null;
        });
    }

    // Bind, unbind and list of the links (AltRepositoryLinkAdapterRest).
    private void linkRoutes() {
        KINDS.forEach((kind, k) -> {
            on("PUT", "/v1/repository/bind/" + kind, c -> {
                ObjectNode link = link(kind, c);
                if (link == null) {
                    link = MAPPER.createObjectNode().put("guid", UUID.randomUUID().toString()).put("organizationGUID", c.q("organizationGUID"))
                            .put(k.a(), c.q(k.a())).put(k.b(), c.q(k.b()));
                    links.get(kind).add(link);
                }
                if (c.q("exclude") != null) {
                    link.put("exclude", Boolean.parseBoolean(c.q("exclude")));
                }
                return MAPPER.treeToValue(link, k.type());
            });
            on("PUT", "/v1/repository/unbind/" + kind, c -> {
                ObjectNode link = link(kind, c);
                if (link == null) {
                    throw notFound("Связь не найдена");
                }
                links.get(kind).remove(link);
                return MAPPER.treeToValue(link, k.type());
            });
        });
        Map<String, Class<?>> lists = Map.of("unit/user", LinkUnitUsersDto.class, "unit/group", LinkUnitGroupsDto.class,
                "user/group", LinkUserGroupsDto.class, "group/group", LinkGroupGroupsDto.class);
        for (String path : List.of("unit/user/user", "unit/user/unit", "unit/group/unit", "unit/group/group", "user/group/user", "user/group/group",
                "group/group/group")) {
            String kind = path.substring(0, path.lastIndexOf('/'));
            String key = path.substring(path.lastIndexOf('/') + 1) + "GUID";
            // Group to group links are listed by their parent (groupGUIDd).
            String field = kind.equals("group/group") ? "groupGUIDd" : key;
            on("GET", "/v1/repository/get/link/" + path, c -> wrap(lists.get(kind), "links", links.get(kind).stream()
                    .filter(l -> l.path("organizationGUID").asText().equals(c.q("organizationGUID")) && l.path(field).asText().equals(c.q(key)))
                    .collect(Collectors.toList())));
        }
    }

    /** update/name stores the body; delete/name and activate/name (if flags are given) switch the record. */
    private <T extends GUIDOrganizationBaseDto> void records(String name, Map<String, T> table, Class<T> type, String key, BiConsumer<T, Boolean> flags) {
        on("PUT", "/v1/repository/update/" + name, c -> {
            T record = c.body(type);
            record.setOrganizationGUID(c.q("organizationGUID"));
            if (record.getGUID() == null) {
                record.setGUID(UUID.randomUUID().toString());
            }
            table.put(record.getGUID(), record);
            return record;
        });
        on("PUT", "/v1/repository/delete/" + name, c -> {
            T record = find(table, c, key, "Запись не найдена");
            if (flags == null) {
                table.remove(record.getGUID());
            } else {
                flags.accept(record, false);
            }
            return record;
        });
        if (flags != null && !name.endsWith("workperiod")) {
            on("PUT", "/v1/repository/activate/" + name, c -> {
                T record = find(table, c, key, "Запись не найдена");
                flags.accept(record, true);
                return record;
            });
        }
    }

    private SectionDto section(Call c, boolean active) {
        SectionDto section = sections.get(c.q("code"));
        if (section == null) {
            throw notFound("Раздел не найден");
        }
        section.setDelete(!active);
        section.setActive(active);
        return section;
    }

    /** A list answer in its wrapper DTO (e.g. GroupsDto and its "groups"). */
    private static <W> W wrap(Class<W> type, String property, List<?> list) {
        return MAPPER.convertValue(Map.of(property, list), type);
    }

    private static <T> T put(Map<String, T> table, T record, Function<T, String> key) {
        table.put(key.apply(record), record);
        return record;
    }

    private static <T extends GUIDOrganizationBaseDto> List<T> filter(Map<String, T> table, Call c, Predicate<T> test) {
        return table.values().stream().filter(t -> Objects.equals(t.getOrganizationGUID(), c.q("organizationGUID")) && test.test(t))
                .collect(Collectors.toList());
    }

    private static <T extends GUIDOrganizationBaseDto> T find(Map<String, T> table, Call c, String key, String message) {
        T record = table.get(c.q(key));
        if (record == null || !Objects.equals(record.getOrganizationGUID(), c.q("organizationGUID"))) {
            throw notFound(message);
        }
        return record;
    }

    /** The records linked (not excluded) to the one named by the query's key (groupGUID for a group's parent side). */
    private <T extends GUIDOrganizationBaseDto> List<T> linkedRecords(Map<String, T> table, Call c, String kind, String key, String other) {
        Set<String> guids = linked(kind, key, c.q(key.equals("groupGUIDd") ? "groupGUID" : key), other);
        return filter(table, c, t -> guids.contains(t.getGUID()));
    }

    /** The live records not yet linked to the one named by the query's key. */
    private <T extends GUIDOrganizationBaseDto> List<T> available(Map<String, T> table, Call c, String kind, String key, String other, Predicate<T> live) {
        List<T> linkedOnes = linkedRecords(table, c, kind, key, other);
        return filter(table, c, t -> !linkedOnes.contains(t) && live.test(t));
    }

    private Set<String> linked(String kind, String key, String value, String other) {
        return links.get(kind).stream().filter(l -> l.path(key).asText().equals(value) && !l.path("exclude").asBoolean())
                .map(l -> l.path(other).asText()).collect(Collectors.toSet());
    }

    /** No program type given, or the record is bound to it. */
    private boolean bound(String kind, String key, String guid, String programType) {
        return programType == null || linked(kind, key, guid, "programType").contains(programType);
    }

    private List<UnitDto> programTypeAndActive(List<UnitDto> list, Call c, String programTypeKey) {
        boolean onlyActive = Boolean.parseBoolean(c.q("only_active"));
        return list.stream().filter(u -> bound("unit/programtype", "unitGUID", u.getGUID(), c.q(programTypeKey))
                && (!onlyActive || (u.isActive() && !u.isDelete()))).collect(Collectors.toList());
    }

    private ObjectNode link(String kind, Call c) {
        Kind k = KINDS.get(kind);
        return links.get(kind).stream().filter(l -> l.path("organizationGUID").asText().equals(c.q("organizationGUID"))
                && l.path(k.a()).asText().equals(c.q(k.a())) && l.path(k.b()).asText().equals(c.q(k.b()))).findFirst().orElse(null);
    }

    /** The password calls name the user by login (or GUID) in userGUID. */
    private String userGUID(Call c) {
        return filter(users, c, u -> u.getGUID().equals(c.q("userGUID")) || u.getLogin().equals(c.q("userGUID"))).stream()
                .findFirst().orElseThrow(() -> notFound("Пользователь не найден")).getGUID();
    }
}
