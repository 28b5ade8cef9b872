package org.greenrobot.greendao;

/**
 * Stand-in for greenDAO's DaoException: the error a DAO write throws.
 */
public class DaoException extends RuntimeException {
    public DaoException(String message, Throwable cause) {
        super(message, cause);
    }
}
