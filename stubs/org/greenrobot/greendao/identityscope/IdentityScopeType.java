package org.greenrobot.greendao.identityscope;

/**
 * Stand-in for greenDAO's IdentityScopeType: the identity scope kind of a session (recorded only; entities are not cached).
 */
public enum IdentityScopeType {
    Session
}
