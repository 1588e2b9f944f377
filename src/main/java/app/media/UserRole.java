/*
 * A single constant, TSPADMIN; a role text must match its declared spelling exactly.
 */
package app.media;

/**
 * Role texts the server sends in the login Role field; a role is matched by its name.
 */
public enum UserRole {
    TSPADMIN
}
