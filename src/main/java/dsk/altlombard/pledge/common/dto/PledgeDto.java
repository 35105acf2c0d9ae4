/*
 * Serializable data carrier for a pledge, extending BaseDto and keyed by a GUID string through
 * HasKeyGUID. Besides scalar fields it holds five child DTO collections that start as empty
 * ArrayLists, a ClientDto, and driver data and value objects (PledgeData, PledgeValue and their
 * per-product collections) that start null. Accessors store and hand out collection references
 * directly, with no copying, so the DTO and its callers share the same lists. Equality and hashing
 * rest on guid alone, and getNumberSeria builds a display string from unit code, number and seria.
 */
package dsk.altlombard.pledge.common.dto;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnore;

import dsk.altlombard.client.common.dto.ClientDto;
import dsk.altlombard.entity.common.has.HasKeyGUID;
import dsk.altlombard.pledge.common.dto.base.BaseDto;
import dsk.altlombard.servicedriver.common.params.PledgeData;
import dsk.altlombard.servicedriver.common.params.PledgeProductData;
import dsk.altlombard.servicedriver.common.value.PledgeProductValue;
import dsk.altlombard.servicedriver.common.value.PledgeValue;
import dsk.common.util.Strings;

import java.io.Serializable;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collection;

public class PledgeDto extends BaseDto implements HasKeyGUID, Serializable {

    private static final long serialVersionUID = 5531345019748664948L;

    /**
     * Ключ записи в БД
     */
    private String guid;

    /**
     * GUID подразделения (точки)
     */
    private String unitGUID;

    /**
     * GUID клиента
     */
    private String clientGUID;

    /**
     * GUID правила обработки закладки (контракта)
     */
    private String parentGUID;

    /**
     * GUID пользователя
     */
    private String userGUID;

    /**
     * Код подразделения
     */
    private String unitCode;

    /**
     * Номер
     */
    private Long number;

    /**
     * Серия
     */
    private String seria;

    /**
     * Дата
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", shape = JsonFormat.Shape.STRING)
    private LocalDateTime date;

    /**
     * Дата смены
     */
    @JsonFormat(pattern = "yyyy-MM-dd", shape = JsonFormat.Shape.STRING)
    private LocalDate dateSmena;

    /**
     * Срок залога
     */
    private String periodPledge;

    /**
     * Срок рефинансирования
     */
    private String periodRePledge;

    /**
     * Срок льготы
     */
    private String periodGrace;

    /**
     * Код услуги
     */
    private Integer service;

    /**
     * Драйвер вызываемой услуги
     */
    private String serviceDriver;

    /**
     * Атрибуты вызываемой услуги
     */
    private String serviceAttributes;

    /**
     * Процентная ставка
     */
    private BigDecimal percentRate;

    /**
     * Коллекция проводок loanPledgePayment
     */
    private Collection<PledgePaymentDto> pledgePayments = new ArrayList<>();

    /**
     * Коллекция product
     */
    private Collection<PledgeProductDto> pledgeProducts = new ArrayList<>();

    /**
     * Коллекция reserve
     */
    private Collection<PledgeReserveDto> pledgeReserves = new ArrayList<>();

    /**
     * Коллекция outPlace
     */
    private Collection<PledgeOutPlaceDto> pledgeOutPlaces = new ArrayList<>();

    /**
     * Коллекция статусов loanPledgeStatus
     */
    private Collection<PledgeStatusDto> pledgeStatus = new ArrayList<>();

    /**
     * Исключить из обработки
     */
    private boolean fExclude;

    /**
     * Заклад скупочтного типа
     */
    private boolean fBuying;

    /**
     * Создавать ли операцию по выкупу по сроку на залоге
     */
    private boolean fIncludeDatePledge;

    /**
     * Информация по клиенту связанному с закладом
     */
    private ClientDto client;

    /**
     * Данные для расчётов driver
     */
    private PledgeData pledgeData;

    /**
     * Наборы данных по изделиям для расчётов driver
     */
    private Collection<PledgeProductData> pledgeProductDatas;

    /**
     * Данные о расчитанной стоимости driver
     */
    private PledgeValue pledgeValue;

    /**
     * Наборы данных по расчитанным изделиям
     */
    private Collection<PledgeProductValue> pledgeProductValues;

    /**
     * Leaves guid, the strings, both dates, number, service, percentRate, client and the driver
     * objects null and the three flags false; only pledgePayments, pledgeProducts, pledgeReserves,
     * pledgeOutPlaces and pledgeStatus are pre-created empty.
     */
    public PledgeDto() {
    }

    /**
     * Flag setters and getters drop the f prefix, so the bean and JSON property names are buying,
     * exclude and includeDatePledge rather than the field names.
     */
    public void setBuying(boolean fBuying) {
        this.fBuying = fBuying;
    }

    public void setClient(ClientDto client) {
        this.client = client;
    }

    public void setClientGUID(String clientGUID) {
        this.clientGUID = clientGUID;
    }

    /**
     * Parses and prints date as yyyy-MM-dd HH:mm:ss, with the time to the second, unlike
     * dateSmena, which is date only.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", shape = JsonFormat.Shape.STRING)
    public void setDate(LocalDateTime date) {
        this.date = date;
    }

    @JsonFormat(pattern = "yyyy-MM-dd", shape = JsonFormat.Shape.STRING)
    public void setDateSmena(LocalDate dateSmena) {
        this.dateSmena = dateSmena;
    }

    public void setExclude(boolean fExclude) {
        this.fExclude = fExclude;
    }

    public void setIncludeDatePledge(boolean fIncludeDatePledge) {
        this.fIncludeDatePledge = fIncludeDatePledge;
    }

    public void setNumber(Long number) {
        this.number = number;
    }

    public void setParentGUID(String parentGUID) {
        this.parentGUID = parentGUID;
    }

    public void setPercentRate(BigDecimal percentRate) {
        this.percentRate = percentRate;
    }

    public void setPeriodGrace(String periodGrace) {
        this.periodGrace = periodGrace;
    }

    public void setPeriodPledge(String periodPledge) {
        this.periodPledge = periodPledge;
    }

    public void setPeriodRePledge(String periodRePledge) {
        this.periodRePledge = periodRePledge;
    }

    public void setPledgeData(PledgeData pledgeData) {
        this.pledgeData = pledgeData;
    }

    /**
     * Stores the caller's collection itself, so later changes through either reference are shared;
     * passing null replaces the default empty list with null.
     */
    public void setPledgeOutPlaces(Collection<PledgeOutPlaceDto> pledgeOutPlaces) {
        this.pledgeOutPlaces = pledgeOutPlaces;
    }

    public void setPledgePayments(Collection<PledgePaymentDto> pledgePayments) {
        this.pledgePayments = pledgePayments;
    }

    /**
     * pledgeProductDatas and pledgeProductValues have no default, so their getters return null
     * until these setters run.
     */
    public void setPledgeProductDatas(Collection<PledgeProductData> pledgeProductDatas) {
        this.pledgeProductDatas = pledgeProductDatas;
    }

    public void setPledgeProductValues(Collection<PledgeProductValue> pledgeProductValues) {
        this.pledgeProductValues = pledgeProductValues;
    }

    public void setPledgeProducts(Collection<PledgeProductDto> pledgeProducts) {
        this.pledgeProducts = pledgeProducts;
    }

    public void setPledgeReserves(Collection<PledgeReserveDto> pledgeReserves) {
        this.pledgeReserves = pledgeReserves;
    }

    public void setPledgeStatus(Collection<PledgeStatusDto> pledgeStatus) {
        this.pledgeStatus = pledgeStatus;
    }

    public void setPledgeValue(PledgeValue pledgeValue) {
        this.pledgeValue = pledgeValue;
    }

    public void setSeria(String seria) {
        this.seria = seria;
    }

    public void setService(Integer service) {
        this.service = service;
    }

    public void setServiceAttributes(String serviceAttributes) {
        this.serviceAttributes = serviceAttributes;
    }

    public void setServiceDriver(String serviceDriver) {
        this.serviceDriver = serviceDriver;
    }

    public void setUnitCode(String unitCode) {
        this.unitCode = unitCode;
    }

    public void setUnitGUID(String unitGUID) {
        this.unitGUID = unitGUID;
    }

    public void setUserGUID(String userGUID) {
        this.userGUID = userGUID;
    }

    public String getUnitGUID() {
        return unitGUID;
    }

    public String getClientGUID() {
        return clientGUID;
    }

    public String getUserGUID() {
        return userGUID;
    }

    public String getUnitCode() {
        return unitCode;
    }

    public Long getNumber() {
        return number;
    }

    public String getSeria() {
        return seria;
    }

    public LocalDateTime getDate() {
        return date;
    }

    public LocalDate getDateSmena() {
        return dateSmena;
    }

    public String getPeriodPledge() {
        return periodPledge;
    }

    public String getPeriodRePledge() {
        return periodRePledge;
    }

    public String getPeriodGrace() {
        return periodGrace;
    }

    public Integer getService() {
        return service;
    }

    public String getServiceDriver() {
        return serviceDriver;
    }

    public String getServiceAttributes() {
        return serviceAttributes;
    }

    public BigDecimal getPercentRate() {
        return percentRate;
    }

    public String getParentGUID() {
        return parentGUID;
    }

    public boolean isExclude() {
        return fExclude;
    }

    public boolean isBuying() {
        return fBuying;
    }

    public boolean isIncludeDatePledge() {
        return fIncludeDatePledge;
    }

    /**
     * Returns the live collection, so adding to or removing from it changes this pledge directly;
     * the other collection getters behave the same way.
     */
    public Collection<PledgePaymentDto> getPledgePayments() {
        return pledgePayments;
    }

    public Collection<PledgeProductDto> getPledgeProducts() {
        return pledgeProducts;
    }

    public Collection<PledgeReserveDto> getPledgeReserves() {
        return pledgeReserves;
    }

    public Collection<PledgeOutPlaceDto> getPledgeOutPlaces() {
        return pledgeOutPlaces;
    }

    public Collection<PledgeStatusDto> getPledgeStatus() {
        return pledgeStatus;
    }

    public ClientDto getClient() {
        return client;
    }

    public PledgeData getPledgeData() {
        return pledgeData;
    }

    public Collection<PledgeProductData> getPledgeProductDatas() {
        return pledgeProductDatas;
    }

    public PledgeValue getPledgeValue() {
        return pledgeValue;
    }

    public Collection<PledgeProductValue> getPledgeProductValues() {
        return pledgeProductValues;
    }

    @Override
    public String getGUID() {
        return guid;
    }

    /**
     * Changing guid changes equals and hashCode, so set it before the pledge is placed in a
     * hash-based set or used as a map key.
     */
    @Override
    public void setGUID(String guid) {
        this.guid = guid;
    }

    @Override
    @JsonIgnore
    public Object getEntityKey() {
        return guid;
    }

    /**
     * Equality and hash use only guid. A pledge without a guid equals only itself.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The instanceof test admits subclasses, so a subclass instance with the same guid
        // compares equal to a plain PledgeDto.
        if (!(o instanceof PledgeDto)) return false;

        PledgeDto that = (PledgeDto) o;

        return guid != null && guid.equals(that.guid);
    }

    @Override
    public int hashCode() {
        // Every guid-less pledge hashes to 0, which stays consistent with equals: such pledges are
        // unequal objects that merely share a bucket.
        return guid != null ? guid.hashCode() : 0;
    }

    /**
     * Reads through the getters, so a subclass that overrides them changes the output. Example:
     * unit code "AB", number 123 and seria "X" give "AB-123 X"; with a null number the result is
     * "AB- X"; if both string checks fail only "123" remains; with nothing present the result is
     * an empty string.
     */
    public String getNumberSeria() {
        StringBuilder stringBuilder = new StringBuilder();
        if (Strings.isNotNullAndEmpty(getUnitCode())) {
            // The dash is appended together with the unit code, not with the number, so it appears
            // even when the number is null.
            stringBuilder.append(getUnitCode()).append("-");
        }
        if (getNumber() != null) {
            stringBuilder.append(getNumber().toString());
        }
        if (Strings.isNotNullAndEmpty(getSeria())) {
            // The leading space is added whether or not anything precedes it, so a seria alone
            // yields " X".
            stringBuilder.append(" ").append(getSeria());
        }

        return stringBuilder.toString();
    }
}
