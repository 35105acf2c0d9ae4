/*
 * Carries one pledge ticket between screens and to the database as a Parcelable bean. The parcel
 * constructor reads sixteen values in the exact order writeToParcel writes them, so adding or
 * moving a field means changing both in step. The four dates travel as ISO strings through
 * toLocalDate, with null staying null both ways. Every other value, sums and day counts included,
 * is kept as text.
 */
package dsk.altlombard.cabinet.android.odjects.dto.fromEthernet;

import android.os.Parcel;
import android.os.Parcelable;

import java.time.LocalDate;

/**
 * A pledge ticket with its sums and dates as stored in the "pledges" table; passed between screens
 * as the "onePledge" argument. Dates are parcelled as ISO strings, null staying null.
 */
public class PledgeFullInformation implements Parcelable {
    private String guid;
    private String unitGuid;
    private String number;
    /**
     * The sums are text. The active ticket screen parses percent and remains with
     * Double.parseDouble, so those need a dot as the decimal separator.
     */
    private String pledge;
    /**
     * Interest owed now; the ticket screen adds it to remains to get the full debt and sends it as
     * the payment sum.
     */
    private String percent;
    private String remains;
    private String payment;
    private String bet;
    private String namePerson;
    private String phoneNumber;
    private LocalDate registration;
    private LocalDate receiving;
    private LocalDate returning;
    private LocalDate grace;
    /**
     * Kept as text, not as a boolean.
     */
    private String active;
    private String countDays;

    /**
     * No-argument constructor for code that fills the bean without a parcel, such as Gson mapping
     * a server response.
     */
    public PledgeFullInformation() {
    }

    /**
     * Must read values in the same order and count as writeToParcel; a mismatch shifts every later
     * field.
     */
    protected PledgeFullInformation(Parcel in) {
        guid = in.readString();
        unitGuid = in.readString();
        number = in.readString();
        pledge = in.readString();
        percent = in.readString();
        remains = in.readString();
        payment = in.readString();
        bet = in.readString();
        namePerson = in.readString();
        phoneNumber = in.readString();
        registration = toLocalDate(in.readString());
        receiving = toLocalDate(in.readString());
        returning = toLocalDate(in.readString());
        grace = toLocalDate(in.readString());
        active = in.readString();
        countDays = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(guid);
        dest.writeString(unitGuid);
        dest.writeString(number);
        dest.writeString(pledge);
        dest.writeString(percent);
        dest.writeString(remains);
        dest.writeString(payment);
        dest.writeString(bet);
        dest.writeString(namePerson);
        dest.writeString(phoneNumber);
        // LocalDate.toString gives ISO yyyy-MM-dd, which toLocalDate reads back with
        // LocalDate.parse; a null date is written as a null string.
        dest.writeString(registration == null ? null : registration.toString());
        dest.writeString(receiving == null ? null : receiving.toString());
        dest.writeString(returning == null ? null : returning.toString());
        dest.writeString(grace == null ? null : grace.toString());
        dest.writeString(active);
        dest.writeString(countDays);
    }

    @Override
    public int describeContents() {
        // The parcel holds only strings and no file descriptors, so there are no content flags.
        return 0;
    }

    public static final Creator<PledgeFullInformation> CREATOR = new Creator<PledgeFullInformation>() {
        @Override
        public PledgeFullInformation createFromParcel(Parcel in) {
            return new PledgeFullInformation(in);
        }

        @Override
        public PledgeFullInformation[] newArray(int size) {
            return new PledgeFullInformation[size];
        }
    };

    /**
     * Reverses the date writing in writeToParcel; a string that is not ISO would make
     * LocalDate.parse throw DateTimeParseException.
     */
    private static LocalDate toLocalDate(String date) {
        return date == null ? null : LocalDate.parse(date);
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getUnitGuid() {
        return unitGuid;
    }

    public void setUnitGuid(String unitGuid) {
        this.unitGuid = unitGuid;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getPledge() {
        return pledge;
    }

    public void setPledge(String pledge) {
        this.pledge = pledge;
    }

    public String getPercent() {
        return percent;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    public String getRemains() {
        return remains;
    }

    public void setRemains(String remains) {
        this.remains = remains;
    }

    public String getPayment() {
        return payment;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public String getBet() {
        return bet;
    }

    public void setBet(String bet) {
        this.bet = bet;
    }

    public String getNamePerson() {
        return namePerson;
    }

    public void setNamePerson(String namePerson) {
        this.namePerson = namePerson;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public LocalDate getRegistration() {
        return registration;
    }

    public void setRegistration(LocalDate registration) {
        this.registration = registration;
    }

    public LocalDate getReceiving() {
        return receiving;
    }

    public void setReceiving(LocalDate receiving) {
        this.receiving = receiving;
    }

    public LocalDate getReturning() {
        return returning;
    }

    public void setReturning(LocalDate returning) {
        this.returning = returning;
    }

    public LocalDate getGrace() {
        return grace;
    }

    public void setGrace(LocalDate grace) {
        this.grace = grace;
    }

    public String getActive() {
        return active;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public String getCountDays() {
        return countDays;
    }

    public void setCountDays(String countDays) {
        this.countDays = countDays;
    }
}
