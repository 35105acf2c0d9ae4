/*
 * Declares the module contract for valuing pledges as of a LocalDate. It fills PledgeData from an
 * entity, a DTO, or a group and number. It computes PledgeValue, PledgeProductValue and the added
 * percent as a BigDecimal, and recalculates PledgeDto objects. Most operations are overloaded to
 * start from a PledgeEntity, a PledgeDto, a PledgeData, or a UnitGroup with a pledge number, and
 * some overloads also take a clientKey and an isFizik flag.
 */
package dsk.altlombard.module.pledge.common;

import dsk.altlombard.core.common.module.Module;
import dsk.altlombard.pledge.common.dto.PledgeDto;
import dsk.altlombard.pledge.entity.model.PledgeEntity;
import dsk.altlombard.servicedriver.common.params.PledgeData;
import dsk.altlombard.servicedriver.common.params.PledgeProductData;
import dsk.altlombard.servicedriver.common.value.PledgeProductValue;
import dsk.altlombard.servicedriver.common.value.PledgeValue;
import dsk.common.DSKException;
import dsk.repository.object.UnitGroup;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.List;

public interface ServiceAltLombardPledgeValue extends Module {

  @Deprecated
  PledgeData fillPledgeData(PledgeEntity pledge);
  PledgeData fillPledgeData(UnitGroup unitGroup, String pledgeNumber) throws DSKException;
  PledgeData fillPledgeData(PledgeDto pledge) throws DSKException;

  /**
   * Batch form that takes a list of pledge numbers and one date and returns recalculated PledgeDto
   * objects.
   */
  List<PledgeDto> calculatePledges(
          UnitGroup unitGroup,
          List<String> numbers,
          LocalDate date) throws DSKException;

  @Deprecated
  PledgeValue calculatePledgeValue(
          PledgeEntity pledge,
          LocalDate date) throws DSKException;

  PledgeValue calculatePledgeValue(
          PledgeDto pledge,
          LocalDate date) throws DSKException;

  PledgeDto calculatePledge(
          UnitGroup unitGroupPledge, 
          String number,
          LocalDate date) throws DSKException;

  PledgeDto calculatePledge(
          UnitGroup unitGroupPledge, 
          String number,
          LocalDate date,
          String clientKey,
          boolean isFizik) throws DSKException;

  /**
   * Same as the DTO overload above, with clientKey and the isFizik boolean passed alongside.
   */
  PledgeValue calculatePledgeValue(
          PledgeDto pledge,
          LocalDate date,
          String clientKey,
          boolean isFizik) throws DSKException;

  /** оценивает стоимость залога, добавляемые к долгу проценты **/ 
  PledgeValue calculatePledgeValue(
          PledgeData pledgeData,
          LocalDate date) throws DSKException;
          
  /**
   * Starts from a group and pledge number instead of an already loaded DTO or PledgeData.
   */
  PledgeValue calculatePledgeValue(
          UnitGroup unitGroupPledge,
          String pledgeNumber,
          LocalDate date) throws DSKException;

  PledgeValue calculatePledgeValue(
          UnitGroup unitGroupPledge, 
          String number,
          LocalDate date,
          String clientKey,
          boolean isFizik) throws DSKException;

  PledgeProductValue calculatePledgeProductValue(
          PledgeProductData productData,
          LocalDate date) throws DSKException;

  /**
   * List form of calculatePledgeProductValue, valuing several PledgeProductData inputs at the same
   * date.
   */
  List<PledgeProductValue> calculatePledgeProductValues(
          List<PledgeProductData> productData,
          LocalDate date) throws DSKException;
  /**
   * Returns the added percent as a BigDecimal; the overloads take a PledgeDto, a PledgeData, or a
   * group and number.
   */
  public BigDecimal calculateAddedPercentFromPledgeToDate(
          PledgeDto pledge,
          LocalDate date) throws DSKException;

  public BigDecimal calculateAddedPercentFromPledgeToDate(
          PledgeData pledgeData, LocalDate date) throws DSKException;
          
  BigDecimal calculateAddedPercentFromPledgeToDate(
          UnitGroup unitGroupPledge,
          String pledgeNumber,
          LocalDate date) throws DSKException;


}
