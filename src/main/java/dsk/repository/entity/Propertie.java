/*
 * JPA entity for a named system parameter with a value and description, keyed by name. Equality
 * and hash code use name and value together and ignore the description.
 */
package dsk.repository.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Сущность для хранения системных параметров 
 */
@Entity
@Table(name="\"Propertie\"")
public class Propertie implements Serializable {

	/**
	 * версия в которой была внесена в последний раз изменения
	 */
	private static final long serialVersionUID = 5681920540757039045L;

	/**
	 * Наименование свойства
	 */
	@Id
	@Column(name="\"Name\"", length = 300)
	private String name;

	/**
	 * Значение свойства
	 */
	@Column(name="\"Value\"", length = 500)
	private String value;

	/**
	 * Описание свойства
	 */
	@Column(name="\"Description\"", length = 100)
	private String description;

	/**
	 * JPA needs a no-argument constructor to instantiate the entity when loading rows.
	 */
	public Propertie(){}
	
	/**
	 * Fills all three fields through their setters.
	 */
	public Propertie(String name, String value, String description) {
		super();
		setName(name); 
		setValue(value);
		setDescription(description);
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof Propertie)) return false;

		Propertie obj = (Propertie) o;

		if (name != null ? !name.equals(obj.name) : obj.name != null)
			return false;
		// Example: name timeout with value 30 equals name timeout with value 30 even if the
		// descriptions differ, but it does not equal name timeout with value 60.
		return value != null ? value.equals(obj.value) : obj.value == null;
	}

	@Override
	public int hashCode() {
		int result = name != null ? name.hashCode() : 0;
        // Combines the two fields with multiplier 31, so objects that are equal under equals get
        // the same hash.
        result = 31 * result + (value != null ? value.hashCode() : 0);
        return result;
	}
}
