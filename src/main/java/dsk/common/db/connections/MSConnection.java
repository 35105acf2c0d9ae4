package dsk.common.db.connections;

/**
 * Соединение с базой данных
 */
public class MSConnection implements java.io.Serializable {

}
