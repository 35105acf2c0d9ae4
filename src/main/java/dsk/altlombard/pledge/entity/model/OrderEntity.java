package dsk.altlombard.pledge.entity.model;

import dsk.altlombard.entity.common.has.HasFetch;
import dsk.altlombard.entity.common.has.HasKey;
import dsk.altlombard.entity.converter.LocalDateDatePersistenceConverter;

import java.io.Serializable;
import java.math.BigDecimal;
import java.time.LocalDate;

import javax.persistence.Column;
import javax.persistence.Convert;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * JPA entity for the quoted "Order" table. The name is quoted because ORDER is a reserved SQL
 * word, and every column name is quoted too, so its case is kept exactly as written.
 */
@Entity
@Table(name = "\"Order\"")
public class OrderEntity implements HasKey, HasFetch, Serializable {
	private static final long serialVersionUID = -3399777832904391835L;
	/**
	 * The primary key is a GUID string of up to 36 characters. It defaults to an empty string, so
	 * a new instance whose GUID is never set would save with an empty key.
	 */
	@Column(length = 36, name = "\"GUID\"")
	@Id
	private String guid = "";
	
	@Column(length = 36, name = "\"JournalOrderGUID\"")
	private String journalOrderGUID = "";
	
	@Column(length = 10, name = "\"Number\"")
	private String number = "";
	
	/**
	 * The Java field is date but the column is "Data". The converter maps LocalDate to a type the
	 * JPA provider can store.
	 */
	@Column(name = "\"Data\"")
	@Convert(converter=LocalDateDatePersistenceConverter.class)
	private LocalDate date;
	
	@Column(name = "\"Summa\"")
	private BigDecimal summa;
	
	@Column(length = 200, name = "\"Contragent\"")
	private String contragent = "";
	
	@Column(length = 36, name = "\"EmployeeGUID\"")
	private String employeeGUID = "";
	
	@Column(length = 2000, name = "\"Basis\"")
	private String basis = "";
	
	@Column(name = "\"TypeOrder\"")
	private Integer typeOrder = 0;
	
	@Column(length = 200, name = "\"Buhgalter\"")
	private String buhgalter = "";
	
	@Column(length = 200, name = "\"Kassir\"")
	private String kassir = "";
	
	@Column(length = 200, name = "\"Director\"")
	private String director = "";

	@Column(length = 200, name = "\"PostDirector\"")
	private String postDirector = "";
	
	@Column(length = 200, name = "\"Appendix\"")
	private String appendix = "";
	
	@Column(length = 50, name = "\"DebetSchet\"")
	private String debetSchet = "";
	
	@Column(length = 50, name = "\"CreditSchet\"")
	private String creditSchet = "";
	
	@Column(name = "\"TypeOperation\"")
	private Integer typeOperation = 0;
	
	@Column(length = 300, name = "\"Organisation\"")
	private String organisation = "";
	
	/**
	 * The shift date uses the same LocalDate converter as the order date.
	 */
	@Column(name = "\"DataSmena\"")
	@Convert(converter = LocalDateDatePersistenceConverter.class)
	private LocalDate dataSmena;
	
	/**
	 * Unlike most string columns, unitGUID, document, summa, estimation and both dates have no
	 * default value and stay null until they are set.
	 */
	@Column(length = 36, name = "\"UnitGUID\"")
	private String unitGUID;
	
	@Column(length = 200, name = "\"Description\"")
	private String description = "";
	
	/**
	 * No length is given, so the provider's default column length applies.
	 */
	@Column(name = "\"Document\"")
	private String document;
	
	@Column(length = 10, name = "\"Unit\"")
	private String unit = "";
	
	/**
	 * This column is 40 characters long, while the other GUID columns are 36.
	 */
	@Column(length = 40, name = "\"UserGUID\"")
	private String userGUID = "";
	
	@Column(name = "\"Estimation\"")
	private BigDecimal estimation;
	
	/**
	 * The soft-delete flag. The setters and getters use the name without the leading f.
	 */
	@Column(name = "\"Flag_delete\"")
	private boolean fDelete;
	
	@Column(name = "\"PersonalCash\"")
	private boolean fPersonalCash;
	
	@Column(name = "\"Flag_limit\"")
	private boolean fLimit;
	
	@Column(name = "\"Flag_single_lpr\"")
	private boolean fSingleLPR;
	
	/**
	 * @param appendix the appendix to set
	 */
	public void setAppendix(String appendix) {
		this.appendix = appendix;
	}

	/**
	 * @param basis the basis to set
	 */
	public void setBasis(String basis) {
		this.basis = basis;
	}

	/**
	 * @param buhgalter the buhgalter to set
	 */
	public void setBuhgalter(String buhgalter) {
		this.buhgalter = buhgalter;
	}

	/**
	 * @param contragent the contragent to set
	 */
	public void setContragent(String contragent) {
		this.contragent = contragent;
	}

	/**
	 * @param creditSchet the creditSchet to set
	 */
	public void setCreditSchet(String creditSchet) {
		this.creditSchet = creditSchet;
	}

	/**
	 * @param dataSmena the dataSmena to set
	 */
	public void setDataSmena(LocalDate dataSmena) {
		this.dataSmena = dataSmena;
	}

	/**
	 * @param date the date to set
	 */
	public void setDate(LocalDate date) {
		this.date = date;
	}

	/**
	 * @param debetSchet the debetSchet to set
	 */
	public void setDebetSchet(String debetSchet) {
		this.debetSchet = debetSchet;
	}

	/**
	 * @param fDelete the fDelete to set
	 */
	public void setDelete(boolean fDelete) {
		this.fDelete = fDelete;
	}

	/**
	 * @param description the description to set
	 */
	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * @param director the director to set
	 */
	public void setDirector(String director) {
		this.director = director;
	}

	/**
	 * @param document the document to set
	 */
	public void setDocument(String document) {
		this.document = document;
	}

	/**
	 * @param employeeGUID the employeeGUID to set
	 */
	public void setEmployeeGUID(String employeeGUID) {
		this.employeeGUID = employeeGUID;
	}

	/**
	 * @param estimation the estimation to set
	 */
	public void setEstimation(BigDecimal estimation) {
		this.estimation = estimation;
	}

	/**
	 * @param journalOrderGUID the journalOrderGUID to set
	 */
	public void setJournalOrderGUID(String journalOrderGUID) {
		this.journalOrderGUID = journalOrderGUID;
	}

	/**
	 * @param kassir the kassir to set
	 */
	public void setKassir(String kassir) {
		this.kassir = kassir;
	}

	/**
	 * @param fLimit the fLimit to set
	 */
	public void setLimit(boolean fLimit) {
		this.fLimit = fLimit;
	}

	/**
	 * @param number the number to set
	 */
	public void setNumber(String number) {
		this.number = number;
	}

	/**
	 * @param organisation the organisation to set
	 */
	public void setOrganisation(String organisation) {
		this.organisation = organisation;
	}

	/**
	 * @param fPersonalCash the fPersonalCash to set
	 */
	public void setPersonalCash(boolean fPersonalCash) {
		this.fPersonalCash = fPersonalCash;
	}

	/**
	 * @param postDirector the postDirector to set
	 */
	public void setPostDirector(String postDirector) {
		this.postDirector = postDirector;
	}

	/**
	 * @param fSingleLPR the fSingleLPR to set
	 */
	public void setSingleLPR(boolean fSingleLPR) {
		this.fSingleLPR = fSingleLPR;
	}

	/**
	 * @param summa the summa to set
	 */
	public void setSumma(BigDecimal summa) {
		this.summa = summa;
	}

	/**
	 * @param typeOperation the typeOperation to set
	 */
	public void setTypeOperation(Integer typeOperation) {
		this.typeOperation = typeOperation;
	}

	/**
	 * @param typeOrder the typeOrder to set
	 */
	public void setTypeOrder(Integer typeOrder) {
		this.typeOrder = typeOrder;
	}

	/**
	 * @param unit the unit to set
	 */
	public void setUnit(String unit) {
		this.unit = unit;
	}

	/**
	 * @param unitGUID the unitGUID to set
	 */
	public void setUnitGUID(String unitGUID) {
		this.unitGUID = unitGUID;
	}

	/**
	 * @param userGUID the userGUID to set
	 */
	public void setUserGUID(String userGUID) {
		this.userGUID = userGUID;
	}

	/**
	 * Sets the same defaults again that the field initializers already gave. Fields left out here,
	 * such as guid and number, keep their initializer values.
	 */
	public OrderEntity() {
		typeOrder = 0;
		buhgalter = "";
		kassir = "";
		director = "";
		postDirector = "";
		appendix = "";
		debetSchet = "";
		creditSchet = "";
		typeOperation = 0;
		organisation = "";
		description = "";
		unit = "";
		userGUID = "";
	}
	
	/**
	 * @return the journalOrderGUID
	 */
	public String getJournalOrderGUID() {
		return journalOrderGUID;
	}
	
	/**
	 * @return the unitGUID
	 */
	public String getUnitGUID() {
		return unitGUID;
	}

	/**
	 * @return the number
	 */
	public String getNumber() {
		return number;
	}

	/**
	 * @return the date
	 */
	public LocalDate getDate() {
		return date;
	}

	/**
	 * @return the summa
	 */
	public BigDecimal getSumma() {
		return summa;
	}

	/**
	 * @return the contragent
	 */
	public String getContragent() {
		return contragent;
	}

	/**
	 * @return the employeeGUID
	 */
	public String getEmployeeGUID() {
		return employeeGUID;
	}

	/**
	 * @return the basis
	 */
	public String getBasis() {
		return basis;
	}

	/**
	 * @return the typeOrder
	 */
	public Integer getTypeOrder() {
		return typeOrder;
	}

	/**
	 * @return the buhgalter
	 */
	public String getBuhgalter() {
		return buhgalter;
	}

	/**
	 * @return the kassir
	 */
	public String getKassir() {
		return kassir;
	}

	/**
	 * @return the director
	 */
	public String getDirector() {
		return director;
	}

	/**
	 * @return the postDirector
	 */
	public String getPostDirector() {
		return postDirector;
	}

	/**
	 * @return the appendix
	 */
	public String getAppendix() {
		return appendix;
	}

	/**
	 * @return the debetSchet
	 */
	public String getDebetSchet() {
		return debetSchet;
	}

	/**
	 * @return the creditSchet
	 */
	public String getCreditSchet() {
		return creditSchet;
	}

	/**
	 * @return the typeOperation
	 */
	public Integer getTypeOperation() {
		return typeOperation;
	}

	/**
	 * @return the organisation
	 */
	public String getOrganisation() {
		return organisation;
	}

	/**
	 * @return the dataSmena
	 */
	public LocalDate getDataSmena() {
		return dataSmena;
	}

	/**
	 * @return the description
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * @return the document
	 */
	public String getDocument() {
		return document;
	}

	/**
	 * @return the unit
	 */
	public String getUnit() {
		return unit;
	}

	/**
	 * @return the userGUID
	 */
	public String getUserGUID() {
		return userGUID;
	}
	
	/**
	 * @return the estimation
	 */
	public BigDecimal getEstimation() {
		return estimation;
	}
	
	/**
	 * @return the fDelete
	 */
	public boolean isDelete() {
		return fDelete;
	}

	/**
	 * @return the fPersonalCash
	 */
	public boolean isPersonalCash() {
		return fPersonalCash;
	}
	
	/**
	 * @return the fLimit
	 */
	public boolean isLimit() {
		return fLimit;
	}

	
	/**
	 * @return the fSingleLPR
	 */
	public boolean isSingleLPR() {
		return fSingleLPR;
	}
	
	/**
	 * Always returns null. There is nothing to load eagerly for this entity.
	 */
	@Override
	public <T> T fetch() {
		return null;
	}

	public String getGUID() {
		return guid;
	}

	public void setGUID(String guid) {
		this.guid = guid;
	}

	@Override
	public Object getEntityKey() {
		return guid;
	}
}
