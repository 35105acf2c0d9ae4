/*
 * Fixed set of program kinds, each carrying an integer code that the constructor stores and
 * getCode returns; for example, retail gives 20 and all gives 999.
 */
package dsk.altrepository.common.enums;

/**
 * Типы программ
 */
public enum ProgramType {
    all(999),
    repository(1),
    lombard(10),
    retail(20),
    jcenter(100),
    frontoffice(200),
    backoffice(300),
    sklad(400),
    jsklad(500),
    jtrade(600),
    cashonlinecheck(700);

    //Код вида программы
    private int code;

    ProgramType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
