/*
 * Carries a pledge payment in its remote form, with the pledge's number, series and unit codes
 * flattened onto it, and with percent and repayment entries as child collections. Besides plain
 * accessors it offers three static helpers that total the summa of the child entries not marked
 * deleted, one of them limited to a given product GUID. Identity rests on guid alone through
 * getGUID, getEntityKey, equals and hashCode.
 */
package dsk.altlombard.pledge.common.dto;

import com.fasterxml.jackson.annotation.JsonFormat;

import dsk.altlombard.entity.common.has.HasKeyGUID;
import dsk.altlombard.pledge.common.dto.base.BaseDto;

import java.io.Serializable;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collection;

@SuppressWarnings({"WeakerAccess", "unused"})
public class PledgePaymentRemoteDto extends BaseDto implements HasKeyGUID, Serializable {

    private static final long serialVersionUID = 8098127058292363169L;

    private String guid;

    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd HH:mm:ss")
    private LocalDateTime date;

    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd")
    private LocalDate dateSmena;

    private String userGUID;

    private String pledgePaymentGUID, pledgeGUID, pledgeUnitGUID;
    // Boxed so an unknown pledge number stays null rather than 0.
    private Long pledgeNumber;
    private String pledgeSeria, pledgeUnitCode;

    // Start empty, so on a new instance the summing helpers below see an empty stream and return
    // zero.
    private Collection<PledgePercentRemoteDto> pledgePercents = new ArrayList<>();
    private Collection<PledgeRepaymentRemoteDto> pledgeRepayments = new ArrayList<>();

    private String unitGUID;

    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd HH:mm:ss")
    public void setDate(LocalDateTime date) {
        this.date = date;
    }

    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd")
    public void setDateSmena(LocalDate dateSmena) {
        this.dateSmena = dateSmena;
    }

    public void setPledgeGUID(String pledgeGUID) {
        this.pledgeGUID = pledgeGUID;
    }

    public void setPledgeNumber(Long pledgeNumber) {
        this.pledgeNumber = pledgeNumber;
    }

    public void setPledgePaymentGUID(String pledgePaymentGUID) {
        this.pledgePaymentGUID = pledgePaymentGUID;
    }

    public void setPledgePercents(Collection<PledgePercentRemoteDto> pledgePercents) {
        this.pledgePercents = pledgePercents;
    }

    public void setPledgeRepayments(Collection<PledgeRepaymentRemoteDto> pledgeRepayments) {
        this.pledgeRepayments = pledgeRepayments;
    }

    public void setPledgeSeria(String pledgeSeria) {
        this.pledgeSeria = pledgeSeria;
    }

    public void setPledgeUnitCode(String pledgeUnitCode) {
        this.pledgeUnitCode = pledgeUnitCode;
    }

    public void setPledgeUnitGUID(String pledgeUnitGUID) {
        this.pledgeUnitGUID = pledgeUnitGUID;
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

    public String getPledgeGUID() {
        return pledgeGUID;
    }

    public String getPledgeUnitGUID() {
        return pledgeUnitGUID;
    }

    public String getPledgePaymentGUID() {
        return pledgePaymentGUID;
    }

    public LocalDateTime getDate() {
        return date;
    }

    public LocalDate getDateSmena() {
        return dateSmena;
    }

    public Long getPledgeNumber() {
        return pledgeNumber;
    }

    public String getPledgeSeria() {
        return pledgeSeria;
    }

    public String getPledgeUnitCode() {
        return pledgeUnitCode;
    }

    public String getUserGUID() {
        return userGUID;
    }

    public Collection<PledgePercentRemoteDto> getPledgePercents() {
        return pledgePercents;
    }

    public Collection<PledgeRepaymentRemoteDto> getPledgeRepayments() {
        return pledgeRepayments;
    }

    @Override
    public String getGUID() {
        return guid;
    }

    @Override
    public void setGUID(String guid) {
        this.guid = guid;
    }

    // Streams the percent entries, drops those whose isDelete() is true, and adds the rest
    // starting from BigDecimal.ZERO; for entries 100.00, 50.50 and a deleted 20.00 it returns
    // 150.50. An empty or all-deleted list yields 0, and a kept entry with a null summa makes add
    // throw NullPointerException.
    public static BigDecimal getSummaPercents(PledgePaymentRemoteDto pledgePayment) {
        return pledgePayment.getPledgePercents().stream().filter(x -> !x.isDelete())
                .map(PledgePercentRemoteDto::getSumma)
                .reduce(BigDecimal.ZERO,
                        (decimal, decimal1) -> decimal.add(decimal1)
                );
    }

    // Same reduction over the repayment entries; after setPledgeRepayments(null) the stream call
    // itself throws NullPointerException.
    public static BigDecimal getSummaRepayments(PledgePaymentRemoteDto pledgePayment) {
        return pledgePayment.getPledgeRepayments().stream().filter(x -> !x.isDelete())
                .map(PledgeRepaymentRemoteDto::getSumma)
                .reduce(BigDecimal.ZERO,
                        (decimal, decimal1) -> decimal.add(decimal1)
                );
    }

    // Keeps non-deleted repayments whose product GUID equals the argument, then sums them; with
    // kept repayments of 30 for product A and 70 for B, a call for A returns 30. Deleted entries
    // are skipped before the GUID check, a kept entry with a null product GUID throws
    // NullPointerException, and a null argument simply matches nothing.
    public static BigDecimal getSummaRepaymentsForProduct(PledgePaymentRemoteDto pledgePayment, String pledgeProductGUID) {
        return pledgePayment.getPledgeRepayments().stream().filter(x -> !x.isDelete() && x.getPledgeProductGUID().equals(pledgeProductGUID))
                .map(PledgeRepaymentRemoteDto::getSumma)
                .reduce(BigDecimal.ZERO,
                        (decimal, decimal1) -> decimal.add(decimal1)
                );
    }

    // Unlike PledgePaymentDto this has no @JsonIgnore, so with Jackson's default getter detection
    // the guid is also written as an entityKey property.
    @Override
    public Object getEntityKey() {
        return guid;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PledgePaymentRemoteDto)) return false;
        PledgePaymentRemoteDto that = (PledgePaymentRemoteDto) o;
        // Equality is by guid alone; a null guid on this object throws NullPointerException.
        return guid.equals(that.guid);
    }

    @Override
    public int hashCode() {
        // Hashes only guid to stay consistent with equals.
        return guid.hashCode();
    }
}
