/*
 * Declares the calculation contract for pledges and pledge products. Each method takes input from
 * the params package, as a single data object, a list of them, or a list of date-paired wrappers,
 * together with dates. It returns a number, a value object, a list of values or a list of percent
 * points, and signals failure with DSKException. Single-item methods are usually matched by list
 * forms, and some also have overloads that add a service driver name and an excludePeriod flag.
 */
package dsk.altlombard.servicedriver.common;

import dsk.altlombard.servicedriver.common.params.PledgeData;
import dsk.altlombard.servicedriver.common.params.PledgeDataParam;
import dsk.altlombard.servicedriver.common.params.PledgeProductData;
import dsk.altlombard.servicedriver.common.params.PledgeProductDataParam;
import dsk.altlombard.servicedriver.common.percent.PercentPoint;
import dsk.altlombard.servicedriver.common.value.AddedPercentsSeparateValue;
import dsk.altlombard.servicedriver.common.value.AddedPercentsValue;
import dsk.altlombard.servicedriver.common.value.PledgeAddedPercentValue;
import dsk.altlombard.servicedriver.common.value.PledgeProductValue;
import dsk.altlombard.servicedriver.common.value.PledgeValue;
import dsk.common.DSKException;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.List;

public interface ServiceServiceDriver {

	/**
	 * Returns one BigDecimal for a pledge over the dateFrom and dateTo pair; the Separately
	 * variant below takes the same inputs and returns an AddedPercentsSeparateValue instead.
	 */
	BigDecimal calculateAddedPercentFromPledgeFromPeriod (PledgeData pledgeData, LocalDate dateFrom, LocalDate dateTo) throws DSKException;

	AddedPercentsSeparateValue calculateAddedPercentFromPledgeFromPeriodSeparately (PledgeData pledgeData, LocalDate dateFrom, LocalDate dateTo) throws DSKException;

	BigDecimal calculateAddedPercentFromPledgeToDate (PledgeData pledgeData, LocalDate date) throws DSKException;

	/**
	 * Extends the two-argument overload with a service driver string and an excludePeriod flag,
	 * the same extra pair that the second calculatePledgeValue overload takes.
	 */
	BigDecimal calculateAddedPercentFromPledgeToDate (PledgeData pledgeData, LocalDate date, String serviceDriver, boolean excludePeriod) throws DSKException;

	PledgeAddedPercentValue calculateAddedPercentValue (String serviceDriver, String serviceAttribute, PledgeData pledgeData, LocalDate dateTo) throws DSKException;

	/**
	 * Works from a caller-supplied PercentPoint list rather than from PledgeData, so the list
	 * returned by generatePercentPoints fits its first argument.
	 */
	PledgeAddedPercentValue calculateAddedPercentValueFromPercentPoint (List<PercentPoint> planPercentPointSource, LocalDate dateFrom, LocalDate dateTo) throws DSKException;

	/**
	 * The list forms take one dateFrom and dateTo for the whole list of pledges.
	 */
	List<AddedPercentsValue> calculateAddedPercentsFromPledgesFromPeriod (List<PledgeData> pledgeDataList, LocalDate dateFrom, LocalDate dateTo) throws DSKException;

	List<AddedPercentsSeparateValue> calculateAddedPercentsFromPledgesFromPeriodSeparately (List<PledgeData> pledgeDataList, LocalDate dateFrom, LocalDate dateTo) throws DSKException;

	PledgeProductValue calculatePledgeProductValue (PledgeProductData pledgeProductData, LocalDate date) throws DSKException;

	/**
	 * Each PledgeProductDataParam carries its own date, while the next overload takes one date for
	 * the whole list; calculatePledgeValues and calculatePledgeValuesWithoutOperations are paired
	 * the same way.
	 */
	List<PledgeProductValue> calculatePledgeProductValues (List<PledgeProductDataParam> pledgeProductDataParamList) throws DSKException;

	List<PledgeProductValue> calculatePledgeProductValues (List<PledgeProductData> pledgeProductDataList, LocalDate date) throws DSKException;

	PledgeValue calculatePledgeValue (PledgeData pledgeData, LocalDate dateTo) throws DSKException;

	PledgeValue calculatePledgeValue (PledgeData pledgeData, LocalDate dateTo, String serviceDriver, boolean excludePeriod) throws DSKException;

	PledgeValue calculatePledgeValueWithoutOperations (PledgeData pledgeData, LocalDate dateTo) throws DSKException;

	List<PledgeValue> calculatePledgeValues (List<PledgeDataParam> pledgeDataParamList) throws DSKException;

	List<PledgeValue> calculatePledgeValues (List<PledgeData> pledgeDataList, LocalDate date) throws DSKException;

	List<PledgeValue> calculatePledgeValuesWithoutOperations (List<PledgeDataParam> pledgeDataParamList) throws DSKException;

	List<PledgeValue> calculatePledgeValuesWithoutOperations (List<PledgeData> pledgeDataList, LocalDate date) throws DSKException;

	List<PercentPoint> generatePercentPoints (String serviceDriver, String serviceAttribute, PledgeData pledgeData) throws DSKException;

}
