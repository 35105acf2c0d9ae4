package dsk.common.db.metadata.entity;

/**
 * Колонка таблицы: имя, тип данных и позиция в ключе.
 */
public class Column {

    private String name;
    private String dataType;
    /**
     * Позиция колонки в ключе; null, пока колонка не входит в ключ.
     */
    private Integer positionPK;

    public Column(String name, String dataType) {
        this.name = name;
        this.dataType = dataType;
        // Every column starts outside the key. setPositionPK gives it a place, and setting null
        // takes it out again.
        this.positionPK = null;
    }

    public String getName() {
        return name;
    }
    public void setPositionPK(Integer positionPK) {
        this.positionPK = positionPK;
    }

}
