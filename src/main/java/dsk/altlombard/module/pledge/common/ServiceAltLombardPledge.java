/*
 * Declares the module contract, an extension of Module, for looking up pledges by number, client,
 * status or period. It also covers reading their payments, remote payments, out-place records and
 * orders over a PeriodLocalDate, and adding pledge status records. Every method takes a UnitGroup
 * and declares DSKException. Some lookups return PledgeDto objects whose optional content is
 * selected by a PledgeParam, while others return PledgeEntity or PledgeStatusEntity rows. The
 * status methods and one getPledgeEntity overload also take an ALEntityManager supplied by the
 * caller.
 */
package dsk.altlombard.module.pledge.common;

import dsk.altlombard.core.common.module.Module;
import dsk.altlombard.data.common.objects.ALEntityManager;
import dsk.altlombard.module.pledge.common.param.PledgeParam;
import dsk.altlombard.pledge.common.dto.OrderDto;
import dsk.altlombard.pledge.common.dto.PledgeDto;
import dsk.altlombard.pledge.common.dto.PledgeOutPlaceDto;
import dsk.altlombard.pledge.common.dto.PledgePaymentDto;
import dsk.altlombard.pledge.common.dto.PledgePaymentRemoteDto;
import dsk.altlombard.pledge.common.objects.PledgeClientInfo;
import dsk.altlombard.pledge.common.objects.PledgeClientStatisticInfo;
import dsk.altlombard.pledge.entity.model.PledgeEntity;
import dsk.altlombard.pledge.entity.model.PledgeStatusEntity;
import dsk.common.DSKException;
import dsk.common.objects.PeriodLocalDate;
import dsk.repository.object.UnitGroup;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.Collection;
import java.util.List;

/**
 * Сервис управления базой залогов
 *
 */
public interface ServiceAltLombardPledge extends Module {

    /**
     * Unlike findPledgesByNumbers, this takes a client key and a single number, returns
     * PledgeEntity rows rather than DTOs, and takes no PledgeParam.
     */
    List<PledgeEntity> findPledgesByNumber(
            String clientKey,
            UnitGroup unitGroup,
            String number) throws DSKException;

    /**
     * Batch form over a list of numbers; the PledgeParam carries the three include flags for the
     * returned DTOs.
     */
    List<PledgeDto> findPledgesByNumbers(
            UnitGroup unitGroup,
            List<String> numbers,
            PledgeParam param) throws DSKException;

    PledgeDto getPledge(
            UnitGroup unitGroupPledge, String number, PledgeParam param) throws DSKException;

    List<PledgeDto> getPledges(
            UnitGroup unitGroup,
            List<String> numbers,
            PledgeParam param) throws DSKException;

    Collection<PledgeOutPlaceDto> getPledgeOutPlacesFromPeriod(
            UnitGroup group,
            PeriodLocalDate period) throws DSKException;

    List<PledgePaymentDto> getPledgePaymentsFromPeriod(
            UnitGroup group,
            PeriodLocalDate period) throws DSKException;

    /**
     * Overload of the method above that also receives paymentOperityCodes, a collection of integer
     * codes, alongside the group and period.
     */
    List<PledgePaymentDto> getPledgePaymentsFromPeriod(
            UnitGroup group,
            PeriodLocalDate period,
            Collection<Integer> paymentOperityCodes) throws DSKException;

    List<PledgePaymentRemoteDto> getPledgePaymentRemotesFromPeriod(
            UnitGroup group,
            PeriodLocalDate period) throws DSKException;

      List<PledgeDto> getPledgesReceptionFromPeriod(
              UnitGroup unitGroup,
            PeriodLocalDate period,
            PledgeParam param) throws DSKException;

    List<PledgeDto> getPledgesRemains(
            UnitGroup unitGroup,
            LocalDate date,
            PledgeParam param) throws DSKException;

    /**
     * wantStatus is an array of int status codes and is passed together with the client key and
     * the PledgeParam flags.
     */
    List<PledgeDto> getPledgesByClient(
            UnitGroup unitGroup,
            String clientKey,
            int[] wantStatus,
            PledgeParam param) throws DSKException;

    /**
     * Takes the statuses as an int array and a LocalDateTime, and returns entities for one
     * clientKey; the method below has no clientKey and returns PledgeClientInfo instead.
     */
    List<PledgeEntity> getPledgesOfAGivenStatusToDateTime(
            String clientKey,
            UnitGroup unitGroupPledge,
            LocalDateTime date,
            int[] status) throws DSKException;

    List<PledgeClientInfo> getPledgeClientInfosOfAGivenStatusToDateTime(
            UnitGroup unitGroupPledge,
            LocalDateTime date,
            int[] status) throws DSKException;

    Collection<PledgeClientStatisticInfo> getPledgeClientStatisticInfos(
            UnitGroup unitGroupPledge,
            Collection<String> clientKeys) throws DSKException;

    /**
     * Works through the ALEntityManager passed in, the same kind of parameter addPledgeStatus
     * takes, so both can be called against one manager.
     */
    List<PledgeStatusEntity> getPledgeStatusForRegistrator(
            String pledgeNumber,
            UnitGroup unitGroupPledge,
            Object keyRegistrator,
            ALEntityManager em) throws DSKException;

    /**
     * Receives both the pledge number with its group and a PledgeEntity, plus the status code,
     * date and registrator key; checkNotChangingStatus is a boolean passed through to the
     * implementation.
     */
    PledgeStatusEntity addPledgeStatus(
            String pledgeNumber,
            UnitGroup unitGroupPledge,
            PledgeEntity pledge,
            LocalDateTime date,
            int status,
            Object keyRegistrator,
            boolean checkNotChangingStatus,
            ALEntityManager em) throws DSKException;

    @Deprecated
    PledgeEntity getPledgeEntity(
            String pledgeNumber,
            UnitGroup unitGroupPledge,
            Object keyRegistrator) throws DSKException;

    @Deprecated
    PledgeEntity getPledgeEntity(
            String pledgeNumber,
            UnitGroup unitGroupPledge,
            Object keyRegistrator,
            ALEntityManager em) throws DSKException;

    /**
     * GetOrdersFromPeriodRequest and GetOrdersResponse carry this method's two inputs and its
     * OrderDto list.
     */
    List<OrderDto> getOrdersFromPeriod(
            UnitGroup unitGroup,
            PeriodLocalDate period) throws DSKException;
}
