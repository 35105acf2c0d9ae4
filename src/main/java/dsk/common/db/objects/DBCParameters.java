/*
 * Serializable bundle of database connection settings: the database type plus server, port,
 * database, user, password and schema strings. Every string field starts as an empty string, so a
 * fresh object reads as empty rather than null. typeBase has no initializer and stays null until
 * set.
 */
package dsk.common.db.objects;

import java.io.Serializable;

/**
 * Параметры подключения к базе данных
 */
public class DBCParameters implements Serializable {

    private static final long serialVersionUID = -2785365717451902465L;

    /**
     * Тип базы данных
     */
    private TypeBase typeBase;
    /**
     * Сервер
     */
    private String server = "";
    /**
     * Порт. Пустая строка - порт по умолчанию для типа базы данных
     */
    private String port = "";
    /**
     * База данных (для oracle - SID)
     */
    private String database = "";
    /**
     * Пользователь
     */
    private String user = "";
    /**
     * Пароль
     */
    private String password = "";
    /**
     * Схема. Пустая строка - схема по умолчанию
     */
    private String schema = "";

    public DBCParameters() {
    }

    /**
     * Null until setTypeBase is called, because the no-argument constructor leaves it unset.
     */
    public TypeBase getTypeBase() {
        return typeBase;
    }

    public void setTypeBase(TypeBase typeBase) {
        this.typeBase = typeBase;
    }

    public String getServer() {
        return server;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public String getPort() {
        return port;
    }

    /**
     * Setters store whatever is given, including null; the empty-string defaults hold only for
     * values never set.
     */
    public void setPort(String port) {
        this.port = port;
    }

    public String getDatabase() {
        return database;
    }

    public void setDatabase(String database) {
        this.database = database;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    /**
     * Kept as an ordinary string field, so it travels with the object when it is serialized.
     */
    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getSchema() {
        return schema;
    }

    public void setSchema(String schema) {
        this.schema = schema;
    }
}
