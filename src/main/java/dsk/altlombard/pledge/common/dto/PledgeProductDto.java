package dsk.altlombard.pledge.common.dto;

import com.fasterxml.jackson.annotation.JsonIgnore;

import dsk.altlombard.entity.common.has.HasKeyGUID;
import dsk.altlombard.pledge.common.dto.base.BaseDto;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Data carrier for one pledged item, keyed by guid. Equality and hashing use only guid, so two
 * instances with different field values but the same guid are treated as the same item in sets and
 * maps.
 */
public class PledgeProductDto extends BaseDto implements HasKeyGUID, Serializable{

	private static final long serialVersionUID = 3284596111715750333L;

	private String unitGUID;

	private String name;

	private Integer metal;

	private Integer test;

	/**
	 * Starts at 0 rather than null, so getCol returns 0 when the value was never set. Calling
	 * setCol(null) still stores null.
	 */
	private Integer col = 0;

	private BigDecimal ves;

	private BigDecimal vesAll;

	private BigDecimal estimation;

	private BigDecimal loan;

	private String description;

	private Integer position;

	private Integer estSection;

	private Integer estCatNumber;

	private String estCatDescription;

	/**
	 * The est* price and the metal figures use Double, while estimation and loan use BigDecimal.
	 * Arithmetic that mixes the two must convert explicitly.
	 */
	private Double estPrice;

	private String estDescription;

	private String type;

	private Double estimationMetal;

	private Double creditMetal;

	private String pledgeGUID;

	/**
	 * @param col the col to set
	 */
	public void setCol(Integer col) {
		this.col = col;
	}

	/**
	 * @param creditMetal the creditMetal to set
	 */
	public void setCreditMetal(Double creditMetal) {
		this.creditMetal = creditMetal;
	}

	/**
	 * @param description the description to set
	 */
	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * @param estCatDescription the estCatDescription to set
	 */
	public void setEstCatDescription(String estCatDescription) {
		this.estCatDescription = estCatDescription;
	}

	/**
	 * @param estCatNumber the estCatNumber to set
	 */
	public void setEstCatNumber(Integer estCatNumber) {
		this.estCatNumber = estCatNumber;
	}

	/**
	 * @param estDescription the estDescription to set
	 */
	public void setEstDescription(String estDescription) {
		this.estDescription = estDescription;
	}

	/**
	 * @param estPrice the estPrice to set
	 */
	public void setEstPrice(Double estPrice) {
		this.estPrice = estPrice;
	}

	/**
	 * @param estSection the estSection to set
	 */
	public void setEstSection(Integer estSection) {
		this.estSection = estSection;
	}

	/**
	 * @param estimation the estimation to set
	 */
	public void setEstimation(BigDecimal estimation) {
		this.estimation = estimation;
	}

	/**
	 * @param estimationMetal the estimationMetal to set
	 */
	public void setEstimationMetal(Double estimationMetal) {
		this.estimationMetal = estimationMetal;
	}

	/**
	 * @param loan the loan to set
	 */
	public void setLoan(BigDecimal loan) {
		this.loan = loan;
	}

	/**
	 * @param metal the metal to set
	 */
	public void setMetal(Integer metal) {
		this.metal = metal;
	}

	/**
	 * @param name the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @param pledgeGUID the pledgeGUID to set
	 */
	public void setPledgeGUID(String pledgeGUID) {
		this.pledgeGUID = pledgeGUID;
	}

	/**
	 * @param position the position to set
	 */
	public void setPosition(Integer position) {
		this.position = position;
	}

	/**
	 * @param test the test to set
	 */
	public void setTest(Integer test) {
		this.test = test;
	}

	/**
	 * @param type the type to set
	 */
	public void setType(String type) {
		this.type = type;
	}

	/**
	 * @param unitGUID the unitGUID to set
	 */
	public void setUnitGUID(String unitGUID) {
		this.unitGUID = unitGUID;
	}

	/**
	 * @param ves the ves to set
	 */
	public void setVes(BigDecimal ves) {
		this.ves = ves;
	}

	/**
	 * @param vesAll the vesAll to set
	 */
	public void setVesAll(BigDecimal vesAll) {
		this.vesAll = vesAll;
	}

	public String getUnitGUID() {
		return unitGUID;
	}

	public String getName() {
		return name;
	}

	public Integer getMetal() {
		return metal;
	}

	public Integer getTest() {
		return test;
	}

	public Integer getCol() {
		return col;
	}

	public BigDecimal getVes() {
		return ves;
	}

	public BigDecimal getVesAll() {
		return vesAll;
	}

	public BigDecimal getEstimation() {
		return estimation;
	}

	public BigDecimal getLoan() {
		return loan;
	}

	public String getDescription() {
		return description;
	}

	public Integer getPosition() {
		return position;
	}

	/**
	 * @return the estSection
	 */
	public Integer getEstSection() {
		return estSection;
	}

	/**
	 * @return the estCatNumber
	 */
	public Integer getEstCatNumber() {
		return estCatNumber;
	}

	/**
	 * @return the estCatDescription
	 */
	public String getEstCatDescription() {
		return estCatDescription;
	}

	/**
	 * @return the estPrice
	 */
	public Double getEstPrice() {
		return estPrice;
	}

	/**
	 * @return the estDescription
	 */
	public String getEstDescription() {
		return estDescription;
	}

	/**
	 * @return the type
	 */
	public String getType() {
		return type;
	}

	/**
	 * @return the estimationMetal
	 */
	public Double getEstimationMetal() {
		return estimationMetal;
	}

	/**
	 * @return the creditMetal
	 */
	public Double getCreditMetal() {
		return creditMetal;
	}

	/**
	 * @return the pledgeGUID
	 */
	public String getPledgeGUID() {
		return pledgeGUID;
	}

	/**
	 * guid is the only identity used by equals, hashCode and getEntityKey. Set it before the
	 * object is compared or placed in a hashed collection.
	 */
	@Override
	public String getGUID() {
		return guid;
	}

	@Override
	public void setGUID(String guid) {
		this.guid = guid;
	}

	private String guid;

	/**
	 * Left out of JSON, so the key appears once, under the guid property, and not a second time as
	 * entityKey.
	 */
	@Override
	@JsonIgnore
	public Object getEntityKey() {
		return guid;
	}

	/**
	 * Throws NullPointerException when this.guid is null. An unset guid on the other object gives
	 * false, not an error.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (!(o instanceof PledgeProductDto))
			return false;

		PledgeProductDto that = (PledgeProductDto) o;

		return guid.equals(that.guid);
	}

	/**
	 * Throws NullPointerException while guid is null. Changing guid after the object is stored in
	 * a HashSet or as a HashMap key makes it unreachable there.
	 */
	@Override
	public int hashCode() {
		return guid.hashCode();
	}

}
