/*
 * Tests mark-for-deletion and its cascade, on client DTOs and on organization-unit entities.
 * Marking the root sets its own mark and marks its children as deleted through it, with the same
 * user GUID. A child that already carries its own mark keeps that mark and its user. Unmarking the
 * root clears what the cascade set and leaves own marks in place. The refusal helper checks the
 * messages for marking twice, marking a child of a marked object and unmarking an unmarked object.
 */
package dsk.altlombard.dto.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import dsk.altlombard.client.common.dto.ClientDocumentDto;
import dsk.altlombard.client.common.dto.ClientDto;
import dsk.altlombard.client.common.dto.ClientRequisiteDto;
import dsk.altlombard.client.common.dto.ClientRequisiteValueDto;
import dsk.altlombard.directory.entity.model.organizationunit.OrganizationUnitEntity;
import dsk.altlombard.directory.entity.model.organizationunit.OrganizationUnitRequisiteEntity;
import dsk.altlombard.directory.entity.model.organizationunit.OrganizationUnitRequisiteValueEntity;
import dsk.common.DSKException;

import java.util.Arrays;

import org.junit.Test;

/**
 * Пометка на удаление с каскадом на зависимые объекты (DTO и сущности).
 */
public class MarkDeleteJobsTest {

    /**
     * Lets a lambda that throws the checked DSKException be handed to refusal.
     */
    interface Action {
        void run() throws DSKException;
    }

    /**
     * Returns the message of the expected DSKException; if the action succeeds, fail() throws and
     * ends the test, so the return after it is never reached.
     */
    static String refusal(Action action) {
        try {
            action.run();
        } catch (DSKException e) {
            return e.getMessage();
        }
        fail();
        return null;
    }

    @Test
    public void clientMarkCascadesToItsDocumentsAndRequisites() throws DSKException {
        ClientDocumentDto document = new ClientDocumentDto();
        ClientDocumentDto ownDeleted = new ClientDocumentDto();
        ownDeleted.markDelete("u0");
        ClientRequisiteValueDto value = new ClientRequisiteValueDto();
        ClientRequisiteDto requisite = new ClientRequisiteDto();
        requisite.setRequisiteValues(Arrays.asList(value));
        ClientDto client = new ClientDto();
        client.setDocuments(Arrays.asList(document, ownDeleted));
        client.setRequisites(Arrays.asList(requisite));

        client.markDelete("u1");
        // In these assertions isDelete is the object's own mark and isDeleted the mark taken from
        // a parent; the root has only the first.
        assertTrue(client.isDelete() && !client.isDeleted());
        assertTrue(document.isDeleted() && requisite.isDeleted() && value.isDeleted());
        // The user GUID reaches the grandchild value through the requisite.
        assertEquals("u1", value.getUserGUIDDelete());
        // у документа своя пометка: он и его подчинённые не трогаются
        assertTrue(ownDeleted.isDelete() && !ownDeleted.isDeleted());
        assertEquals("u0", ownDeleted.getUserGUIDDelete());

        // A second mark on the already marked root is refused.
        assertEquals("Нельзя установить пометку на удаление на уже помеченный объект", refusal(() -> client.markDelete()));
        // A document marked through its parent cannot take a mark of its own.
        assertEquals("Объект принадлежит удаленному объекту", refusal(() -> document.markDelete()));

        client.unmarkDelete();
        // All four report no mark, so unmarking the root clears both its own mark and every
        // cascaded one.
        assertFalse(client.isMarkDelete() || document.isMarkDelete() || requisite.isMarkDelete() || value.isMarkDelete());
        // The document with its own mark keeps it after the parent is unmarked.
        assertTrue(ownDeleted.isDelete());
        assertEquals("Нельзя снять пометку на удаление с не помеченного на удаление объекта", refusal(() -> client.unmarkDelete()));
    }

    @Test
    public void entityMarkCascadesToItsRequisitesAndValues() throws DSKException {
        OrganizationUnitRequisiteValueEntity value = new OrganizationUnitRequisiteValueEntity();
        OrganizationUnitRequisiteEntity requisite = new OrganizationUnitRequisiteEntity();
        requisite.getRequisiteValues().add(value);
        OrganizationUnitRequisiteEntity ownDeleted = new OrganizationUnitRequisiteEntity();
        OrganizationUnitRequisiteValueEntity ownDeletedValue = new OrganizationUnitRequisiteValueEntity();
        ownDeleted.getRequisiteValues().add(ownDeletedValue);
        // The requisite is marked on its own before it joins the unit, and that mark cascades to
        // its value.
        ownDeleted.markDelete();
        OrganizationUnitEntity unit = new OrganizationUnitEntity();
        unit.getRequisites().add(requisite);
        unit.getRequisites().add(ownDeleted);

        unit.markDelete("u1");
        assertTrue(unit.isDelete() && requisite.isDeleted() && value.isDeleted());
        assertEquals("u1", value.getUserGUIDDelete());
        // The unit's mark does not turn the requisite's own mark into a cascaded one; its value
        // stays deleted through the requisite.
        assertTrue(ownDeletedValue.isDeleted() && !ownDeleted.isDeleted());
        // A value marked through its requisite cannot be marked on its own.
        assertEquals("Объект принадлежит удаленному объекту", refusal(() -> value.markDelete()));
        assertEquals("Нельзя установить пометку на удаление на уже помеченный объект", refusal(() -> unit.markDelete()));

        unit.unmarkDelete();
        assertFalse(unit.isMarkDelete() || requisite.isMarkDelete() || value.isMarkDelete());
        // After the unit is unmarked, the requisite with its own mark and its value keep their
        // marks.
        assertTrue(ownDeleted.isDelete() && ownDeletedValue.isDeleted());
        // The requisite's cascaded mark is already gone, so unmarking it again is refused.
        assertEquals("Нельзя снять пометку на удаление с не помеченного на удаление объекта", refusal(() -> requisite.unmarkDelete()));
    }
}
