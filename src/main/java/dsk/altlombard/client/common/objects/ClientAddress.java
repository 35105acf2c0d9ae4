/*
 * Serializable holder for a client's three address requisites: the actual address, the flag saying
 * the actual address equals the registration address, and the registration address. Each is a
 * plain ClientRequisiteDto reference set and read through accessors with no checks, so any of them
 * may be null and nothing keeps the flag consistent with the two addresses.
 */
package dsk.altlombard.client.common.objects;

import dsk.altlombard.client.common.dto.ClientRequisiteDto;

import java.io.Serializable;

/**
 * Класс, хранящий адреса пользователя
 */
public class ClientAddress implements Serializable {

    /**
     * Fixed so that serialized instances stay readable as long as this value is left unchanged.
     */
    private static final long serialVersionUID = -2577276879730851239L;

    private ClientRequisiteDto reqAddressActual; // адрес фактический
    private ClientRequisiteDto reqAddressActualEqualRegistration; // адрес фактический равен адресу регистрации
    private ClientRequisiteDto reqAddressRegistration; // адрес регистрации

    public void setReqAddressActual(ClientRequisiteDto reqAddressActual) {
        this.reqAddressActual = reqAddressActual;
    }

    public void setReqAddressActualEqualRegistration(ClientRequisiteDto reqAddressActualEqualRegistration) {
        this.reqAddressActualEqualRegistration = reqAddressActualEqualRegistration;
    }

    public void setReqAddressRegistration(ClientRequisiteDto reqAddressRegistration) {
        this.reqAddressRegistration = reqAddressRegistration;
    }

    public ClientRequisiteDto getReqAddressRegistration() {
        return reqAddressRegistration;
    }

    public ClientRequisiteDto getReqAddressActual() {
        return reqAddressActual;
    }

    public ClientRequisiteDto getReqAddressActualEqualRegistration() {
        return reqAddressActualEqualRegistration;
    }
}
