package org.greenrobot.greendao.converter;

/**
 * Stand-in for greenDAO's PropertyConverter: converts between an entity property P and its column
 * value D.
 */
public interface PropertyConverter<P, D> {
    P convertToEntityProperty(D databaseValue);

    D convertToDatabaseValue(P entityProperty);
}
