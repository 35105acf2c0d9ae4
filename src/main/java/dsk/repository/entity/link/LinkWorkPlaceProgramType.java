package dsk.repository.entity.link;

import dsk.repository.entity.comp.CompWorkPlaceGUIDProgramType;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;

/**
 * Row linking a workplace to a program type, with a composite key of workPlaceGUID and programType
 * declared through CompWorkPlaceGUIDProgramType.
 */
@Entity
@Table(name = "\"LinkWorkPlaceProgramType\"")
@IdClass(CompWorkPlaceGUIDProgramType.class)
public class LinkWorkPlaceProgramType implements Serializable {
    //region serialVersionUID
    private static final long serialVersionUID = 5388461939464278198L;
    //endregion


    ////region WorkPlaceGUID
    @Column(name = "\"WorkPlaceGUID\"", length = 40)
    @Id
    private String workPlaceGUID;
    public String getWorkPlaceGUID() {
        return this.workPlaceGUID;
    }

    public void setWorkPlaceGUID(String value) {
        this.workPlaceGUID = value;
    }
    ////endregion

    ////region ProgramType
    /** Тип рабочего места */
    @Column(name = "\"ProgramType\"")
    @Id
    private Integer programType;
    public Integer getProgramType() {
        return this.programType;
    }

    public void setProgramType(Integer value) {
        this.programType = value;
    }
    ////endregion

    ////region ClientCount
    @Column(name = "\"ClientCount\"", nullable = false)
    private Integer clientCount;
    public Integer getClientCount() {
        return this.clientCount;
    }

    public void setClientCount(Integer value) {
        this.clientCount = value;
    }
    ////endregion

    /**
     * Определяет, равен ли данный объект указанному объекту. В случае классов сущности, два объекта считаются равными,
     * если их идентификаторы совпадают.
     * @param o реализация носителя данных, с которым следует выполнить сравнение
     * @return значение true, если указанный объект равен данному; в противном случае false
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LinkWorkPlaceProgramType)) return false;

        LinkWorkPlaceProgramType that = (LinkWorkPlaceProgramType) o;

        // Only the two key fields take part in equality, so rows that differ only in clientCount
        // are equal. Two null values count as a match.
        if (workPlaceGUID != null ? !workPlaceGUID.equals(that.workPlaceGUID) : that.workPlaceGUID != null)
            return false;
        if (programType != null ? !programType.equals(that.programType) : that.programType != null) return false;

        return true;
    }

    /**
     * Возвращает хэш-код для данного объекта
     * @return целое число
     */
    @Override
    public int hashCode() {
        // Hashes the same two fields as equals, and a null field adds 0, so equal objects always
        // get equal hashes.
        int result = workPlaceGUID != null ? workPlaceGUID.hashCode() : 0;
        result = 31 * result + (programType != null ? programType.hashCode() : 0);
        return result;
    }
}
