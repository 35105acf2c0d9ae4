/*
 * Runs the library end to end against local stub servers. It starts the repository, client and
 * pledge stubs and sets the three server properties to their addresses before the Spring context
 * is created. It then takes every service bean from that single context. With them it writes and
 * reads back a unit and a user, binds the two, and prints a client's active pledges with their
 * values on a fixed date. The context is closed and the servers stopped whether or not the calls
 * succeed.
 */
package dsk.altlombard.example;

import dsk.altlombard.client.common.dto.ClientDto;
import dsk.altlombard.module.client.adapter.rest.ModuleClientAdapterRestConfiguration;
import dsk.altlombard.module.client.common.ServiceAltLombardClient;
import dsk.altlombard.module.pledge.adapter.rest.ModulePledgeAdapterRestConfiguration;
import dsk.altlombard.module.pledge.common.ServiceAltLombardPledge;
import dsk.altlombard.module.pledge.common.ServiceAltLombardPledgeValue;
import dsk.altlombard.module.pledge.common.param.PledgeParam;
import dsk.altlombard.pledge.common.dto.PledgeDto;
import dsk.altlombard.pledge.common.objects.PledgeStatusFlag;
import dsk.altlombard.pledge.common.utils.PledgeUtils;
import dsk.altlombard.servicedriver.common.value.PledgeValue;
import dsk.altlombard.stub.ClientServer;
import dsk.altlombard.stub.PledgeServer;
import dsk.altlombard.stub.RepositoryServer;
import dsk.altrepository.adapter.rest.AltRepositoryAdapterRestConfiguration;
import dsk.altrepository.common.ServiceAltRepositoryLink;
import dsk.altrepository.common.ServiceAltRepositoryPublic;
import dsk.altrepository.common.ServiceAltRepositoryUnit;
import dsk.altrepository.common.ServiceAltRepositoryUser;
import dsk.altrepository.common.dto.UnitDto;
import dsk.altrepository.common.dto.UserDto;
import dsk.altrepository.common.dto.link.LinkUnitUserDto;
import dsk.repository.object.UnitGroup;

import java.time.LocalDate;
import java.util.UUID;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;

/**
 * The library as a caller uses it: the REST clients of the repository, client and pledge services
 * come from their Spring configurations and reach the services named by repository_server,
 * client_server and pledge_server. Here the services are the stand-ins of stubs/, started on
 * 127.0.0.1 (ports from the arguments, or 18091, 18092 and 18093). Run from the project root:
 * mvn -B -q test-compile org.codehaus.mojo:exec-maven-plugin:3.5.0:java
 * -Dexec.mainClass=dsk.altlombard.example.LibraryExample -Dexec.classpathScope=test
 */
public class LibraryExample {

    public static void main(String[] args) throws Exception {
        // Each port argument is optional and positional; a missing one falls back to the stub's
        // DEFAULT_PORT, and a non-numeric one makes parseInt throw before any server starts.
        int repositoryPort = args.length > 0 ? Integer.parseInt(args[0]) : RepositoryServer.DEFAULT_PORT;
        int clientPort = args.length > 1 ? Integer.parseInt(args[1]) : ClientServer.DEFAULT_PORT;
        int pledgePort = args.length > 2 ? Integer.parseInt(args[2]) : PledgeServer.DEFAULT_PORT;
        // The stubs are running before the context exists, so the REST clients have something to
        // reach from the first call.
        RepositoryServer repositoryServer = RepositoryServer.start(repositoryPort);
        ClientServer clientServer = ClientServer.start(clientPort);
        PledgeServer pledgeServer = PledgeServer.start(pledgePort);
        System.setProperty("repository_server", "127.0.0.1:" + repositoryPort);
        System.setProperty("client_server", "127.0.0.1:" + clientPort);
        System.setProperty("pledge_server", "127.0.0.1:" + pledgePort);
        // try-with-resources closes the context before the finally block stops the servers.
        try (AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext(AltRepositoryAdapterRestConfiguration.class,
                ModuleClientAdapterRestConfiguration.class, ModulePledgeAdapterRestConfiguration.class)) {
            // Every call below is made for this organization GUID.
            String organizationGUID = "org-lombard";

            // A new filial and a new cashier, written and read back.
            UnitDto unit = new UnitDto();
            // Random GUIDs make each run write a new unit and a new user.
            unit.setGUID(UUID.randomUUID().toString());
            unit.setName("Филиал на Пушкина");
            // unit-div is also the division given to the UnitGroup further down.
            unit.setParentGUID("unit-div");
            unit.setActive(true);
            // The unit is written through the unit service and read back below by its GUID through
            // the public service.
            context.getBean(ServiceAltRepositoryUnit.class).updateUnit(organizationGUID, unit);
            UserDto user = new UserDto();
            user.setGUID(UUID.randomUUID().toString());
            user.setLogin("petrov");
            user.setSurname("Петров");
            user.setName("Игорь");
            user.setShortName("Петров И.");
            user.setActive(true);
            context.getBean(ServiceAltRepositoryUser.class).updateUser(organizationGUID, user);
            // The public service reads back what the unit and user services wrote, the user by
            // login.
            ServiceAltRepositoryPublic repository = context.getBean(ServiceAltRepositoryPublic.class);
            System.out.println("Подразделение: " + repository.getUnit(organizationGUID, unit.getGUID()).getName());
            System.out.println("Пользователь: " + repository.getUserByLogin(organizationGUID, "petrov").getShortName());

            // The cashier bound to the filial.
            ServiceAltRepositoryLink links = context.getBean(ServiceAltRepositoryLink.class);
            // Binds the new user to the new unit, then lists the unit's links and resolves each
            // side back to a name.
            links.bindUnitUser(organizationGUID, unit.getGUID(), false, user.getGUID());
            for (LinkUnitUserDto link : links.getLinkUnitUsersForUnit(organizationGUID, unit.getGUID())) {
                System.out.println("Связь: " + repository.getUser(organizationGUID, link.getUserGUID()).getShortName()
                        + " -> " + repository.getUnit(organizationGUID, link.getUnitGUID()).getName());
            }

            // A client of filial 1, the client's active pledges and their value on 10.04.2024.
            UnitGroup filial = new UnitGroup(organizationGUID, "unit-div", "unit-fil-1");
            ClientDto client = context.getBean(ServiceAltLombardClient.class).get(filial, "client-1");
            System.out.println("Клиент: " + client.getName() + ", тел. " + client.getTelephone());
            LocalDate date = LocalDate.of(2024, 4, 10);
            ServiceAltLombardPledgeValue valuation = context.getBean(ServiceAltLombardPledgeValue.class);
            // Only pledges with the ACTIVE status flag are requested for the client.
            for (PledgeDto pledge : context.getBean(ServiceAltLombardPledge.class).getPledgesByClient(filial, client.getGUID(),
                    new int[] {PledgeStatusFlag.ACTIVE}, new PledgeParam(false, false))) {
                // Each pledge is valued on the same date, giving the issued loans, debt, added
                // percents and return date printed below.
                PledgeValue value = valuation.calculatePledgeValue(filial, pledge.getGUID(), date);
                System.out.println("Билет " + PledgeUtils.getFullNumber(pledge) + " от " + pledge.getDate().toLocalDate()
                        + ": выдано " + value.getIssuedLoans() + ", долг " + value.getDebtLoans()
                        + ", проценты на " + date + " " + value.getAddedPercents() + ", выкупить до " + value.getDateReturn());
            }
        } finally {
            // The servers stop in the reverse of their start order.
            pledgeServer.stop();
            clientServer.stop();
            repositoryServer.stop();
        }
    }
}
