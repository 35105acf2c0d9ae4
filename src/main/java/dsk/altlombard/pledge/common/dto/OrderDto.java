/*
 * Serializable data carrier for an order record, extending BaseDto and keyed by a GUID string
 * through HasKeyGUID. It holds state only: each member is a plain getter or setter with no
 * validation, and getEntityKey returns the same guid field that getGUID reads. Jackson reads and
 * writes the two LocalDate fields as yyyy-MM-dd strings, with the format declared on both the
 * field and the setter. Most text fields start as empty strings and both Integer codes start at 0,
 * so their getters return "" and 0 rather than null until set.
 */
package dsk.altlombard.pledge.common.dto;

import com.fasterxml.jackson.annotation.JsonFormat;

import dsk.altlombard.entity.common.has.HasKeyGUID;
import dsk.altlombard.pledge.common.dto.base.BaseDto;

import java.io.Serializable;
import java.math.BigDecimal;
import java.time.LocalDate;

public class OrderDto extends BaseDto implements HasKeyGUID, Serializable {

    private static final long serialVersionUID = -3399777832904391835L;

    /**
     * Ключ записи в БД
     */
    private String guid;

    /**
     * GUID подразделения (точки)
     */
    private String unitGUID;

    /**
     * Номер
     */
    private String number;

    /**
     * Дата
     */
    @JsonFormat(pattern = "yyyy-MM-dd", shape = JsonFormat.Shape.STRING)
    private LocalDate date;

    /**
     * Сумма ордера
     */
    private BigDecimal summa;

    /**
     * Имя контрагента
     */
    private String contragent = "";

    /**
     * GUID сотрудника связанного с приходным (РКО) ордером
     */
    private String employeeGUID = "";

    /**
     * Основание для ордера
     */
    private String basis = "";

    /**
     * Вид документа
     */
    private Integer typeOrder = 0;

    /**
     * Главный бухгалтер
     */
    private String buhgalter = "";

    /**
     * Кассир
     */
    private String kassir = "";

    /**
     * Директор
     */
    private String director = "";

    /**
     * Директор (должность)
     */
    private String postDirector = "";

    /**
     * Приложение
     */
    private String appendix = "";

    /**
     * Дебетовый счёт
     */
    private String debetSchet = "";

    /**
     * Кредитовый счёт
     */
    private String creditSchet = "";

    /**
     * Вид операции для бухгалтерии
     */
    private Integer typeOperation = 0;

    /**
     * Наименование юр. лица
     */
    private String organisation = "";

    /**
     * Дата смены
     */
    @JsonFormat(pattern = "yyyy-MM-dd", shape = JsonFormat.Shape.STRING)
    private LocalDate dataSmena;

    /**
     * Описание
     */
    private String description = "";

    /**
     * Документ основание
     */
    private String document;

    /**
     * Наименование подразделения для печати
     */
    private String unit = "";

    /**
     * GUID пользователя
     */
    private String userGUID = "";

    /**
     * GUID связанного журнала ордеров
     */
    private String journalOrderGUID;

    /**
     * Сумма выкупа
     */
    private BigDecimal estimation;

    /**
     * Признак личности кассы
     */
    private boolean fPersonalCash;

    /**
     * Признак лимита
     */
    private boolean fLimit;

    /**
     * Признак единственной сделки ЛПР
     */
    private boolean fSingleLPR;

    /**
     * Leaves guid, unitGUID, number, date, summa, dataSmena, document, journalOrderGUID and
     * estimation null; the other text fields start as empty strings, typeOrder and typeOperation
     * as 0, and the three flags false.
     */
    public OrderDto() {
    }

    public String getJournalOrderGUID() {
        return journalOrderGUID;
    }

    public void setJournalOrderGUID(String journalOrderGUID) {
        this.journalOrderGUID = journalOrderGUID;
    }

    public String getUnitGUID() {
        return unitGUID;
    }

    public void setUnitGUID(String unitGUID) {
        this.unitGUID = unitGUID;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public LocalDate getDate() {
        return date;
    }

    /**
     * The format repeated on the setter matches the field, so incoming JSON must carry the date as
     * a yyyy-MM-dd string with no time part.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", shape = JsonFormat.Shape.STRING)
    public void setDate(LocalDate date) {
        this.date = date;
    }

    /**
     * summa and estimation are BigDecimal with no default, so callers must handle null until they
     * are set.
     */
    public BigDecimal getSumma() {
        return summa;
    }

    public void setSumma(BigDecimal summa) {
        this.summa = summa;
    }

    public String getContragent() {
        return contragent;
    }

    public void setContragent(String contragent) {
        this.contragent = contragent;
    }

    public String getEmployeeGUID() {
        return employeeGUID;
    }

    /**
     * employeeGUID and userGUID start as empty strings, while unitGUID and journalOrderGUID start
     * null, so an unset GUID shows up as "" or as null depending on the field.
     */
    public void setEmployeeGUID(String employeeGUID) {
        this.employeeGUID = employeeGUID;
    }

    public String getBasis() {
        return basis;
    }

    public void setBasis(String basis) {
        this.basis = basis;
    }

    public Integer getTypeOrder() {
        return typeOrder;
    }

    /**
     * typeOrder is a boxed Integer, so passing null here replaces the default 0 with null; the
     * same holds for setTypeOperation.
     */
    public void setTypeOrder(Integer typeOrder) {
        this.typeOrder = typeOrder;
    }

    public String getBuhgalter() {
        return buhgalter;
    }

    public void setBuhgalter(String buhgalter) {
        this.buhgalter = buhgalter;
    }

    public String getKassir() {
        return kassir;
    }

    public void setKassir(String kassir) {
        this.kassir = kassir;
    }

    public String getDirector() {
        return director;
    }

    public void setDirector(String director) {
        this.director = director;
    }

    public String getPostDirector() {
        return postDirector;
    }

    public void setPostDirector(String postDirector) {
        this.postDirector = postDirector;
    }

    public String getAppendix() {
        return appendix;
    }

    public void setAppendix(String appendix) {
        this.appendix = appendix;
    }

    public String getDebetSchet() {
        return debetSchet;
    }

    public void setDebetSchet(String debetSchet) {
        this.debetSchet = debetSchet;
    }

    public String getCreditSchet() {
        return creditSchet;
    }

    public void setCreditSchet(String creditSchet) {
        this.creditSchet = creditSchet;
    }

    public Integer getTypeOperation() {
        return typeOperation;
    }

    public void setTypeOperation(Integer typeOperation) {
        this.typeOperation = typeOperation;
    }

    public String getOrganisation() {
        return organisation;
    }

    public void setOrganisation(String organisation) {
        this.organisation = organisation;
    }

    public LocalDate getDataSmena() {
        return dataSmena;
    }

    /**
     * Uses the same date-only format as date; dataSmena has no default and starts null.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", shape = JsonFormat.Shape.STRING)
    public void setDataSmena(LocalDate dataSmena) {
        this.dataSmena = dataSmena;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDocument() {
        return document;
    }

    /**
     * document starts null, unlike description and basis, which start as empty strings.
     */
    public void setDocument(String document) {
        this.document = document;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getUserGUID() {
        return userGUID;
    }

    public void setUserGUID(String userGUID) {
        this.userGUID = userGUID;
    }

    public BigDecimal getEstimation() {
        return estimation;
    }

    public void setEstimation(BigDecimal estimation) {
        this.estimation = estimation;
    }

    /**
     * The getter and setter drop the field's f prefix, so the bean and JSON property is
     * personalCash rather than fPersonalCash; limit and singleLPR below follow the same rule.
     */
    public boolean isPersonalCash() {
        return fPersonalCash;
    }

    public void setPersonalCash(boolean fPersonalCash) {
        this.fPersonalCash = fPersonalCash;
    }

    public boolean isLimit() {
        return fLimit;
    }

    public void setLimit(boolean fLimit) {
        this.fLimit = fLimit;
    }

    public boolean isSingleLPR() {
        return fSingleLPR;
    }

    public void setSingleLPR(boolean fSingleLPR) {
        this.fSingleLPR = fSingleLPR;
    }

    /**
     * guid starts null, and getGUID and getEntityKey both read this one field, so setGUID changes
     * both results together.
     */
    @Override
    public String getGUID() {
        return guid;
    }

    @Override
    public void setGUID(String guid) {
        this.guid = guid;
    }

    @Override
    public Object getEntityKey() {
        return guid;
    }
}
