/*
 * Models a login reply: tokens with their generation and expiry times, plus a DataBean with the
 * user's profile, server addresses and two role trees. SystemRoleListBean groups roles under a
 * product, while UserOrgRoleListBean groups them under an organization and tenant, each with its
 * own RoleListBean list. Every class in the tree implements Serializable, so the whole reply can
 * be written by Java serialization. Getters return the stored references, so nested objects and
 * lists are shared, not copied.
 */
package com.zalvator.gtaskillc.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization walks every non-transient field, so each nested bean implements Serializable.
 * The lists placed in it must also be serializable, such as ArrayList; a list type that is not
 * makes writing fail with NotSerializableException. The serialVersionUID is computed from the
 * class shape because none is declared, so adding or removing fields makes previously serialized
 * copies fail to read with InvalidClassException.
 */
public class LoginBean implements Serializable {

    /**
     * The nested payload. It is null until setData runs, so callers reaching through getData must
     * handle a reply without it.
     */
    private DataBean data;
    /**
     * expTime and genTime are Strings, so checking whether the token has expired needs parsing
     * them in a format this class does not define.
     */
    private String   expTime;
    private String   genTime;
    /**
     * toCTenantId and toCToken are stored beside token as separate values. Nothing here keeps them
     * in step with token or with DataBean's tenantId.
     */
    private String   toCTenantId;
    private String   toCToken;
    private String   token;

    public DataBean getData() {
        return data;
    }

    public String getExpTime() {
        return expTime;
    }

    public String getGenTime() {
        return genTime;
    }

    public String getToCTenantId() {
        return toCTenantId;
    }

    public String getToCToken() {
        return toCToken;
    }

    public String getToken() {
        return token;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setExpTime(String expTime) {
        this.expTime = expTime;
    }

    public void setGenTime(String genTime) {
        this.genTime = genTime;
    }

    public void setToCTenantId(String toCTenantId) {
        this.toCTenantId = toCTenantId;
    }

    public void setToCToken(String toCToken) {
        this.toCToken = toCToken;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * The user profile carried by the reply. String fields stay null and the int fields
     * passwordStrength, type and verifyFlag read 0 when unset, so a 0 cannot be told apart from a
     * missing value.
     */
    public static class DataBean implements Serializable {
        /**
         * dfsServer, dfsUploadServer and smsServer are held as plain strings, with no format check
         * here.
         */
        private String dfsServer;
        private String dfsUploadServer;
        private String gender;
        /**
         * idcard, phone and realName are personal data held as plain strings. Because the class is
         * Serializable, they are written out with everything else when the object is serialized.
         */
        private String idcard;
        private String imgUrl;
        private String loginName;
        private String no;
        private int    passwordStrength;
        /**
         * photo and imgUrl are two separate string fields, and this class does not keep them
         * equal.
         */
        private String phone;
        private String photo;
        private String productId;
        private String realName;
        private String resume;
        /**
         * roleNames is a single String, separate from the structured systemRoleList and
         * userOrgRoleList; nothing here derives one from the others.
         */
        private String roleNames;
        private String schoolName;
        private String smsServer;
        /**
         * A single tenant id. Each UserOrgRoleListBean carries its own tenantId, and this class
         * does not check that they agree.
         */
        private String tenantId;
        private int    type;
        private String userId;
        private int    verifyFlag;
        /**
         * Both role lists are null until set. Their getters return the stored list itself, so
         * adding to a returned list changes this bean.
         */
        private List<SystemRoleListBean>  systemRoleList;
        private List<UserOrgRoleListBean> userOrgRoleList;

        public String getDfsServer() {
            return dfsServer;
        }

        public String getDfsUploadServer() {
            return dfsUploadServer;
        }

        public String getGender() {
            return gender;
        }

        public String getIdcard() {
            return idcard;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getLoginName() {
            return loginName;
        }

        public String getNo() {
            return no;
        }

        public int getPasswordStrength() {
            return passwordStrength;
        }

        public String getPhone() {
            return phone;
        }

        public String getPhoto() {
            return photo;
        }

        public String getProductId() {
            return productId;
        }

        public String getRealName() {
            return realName;
        }

        public String getResume() {
            return resume;
        }

        public String getRoleNames() {
            return roleNames;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public String getSmsServer() {
            return smsServer;
        }

        public String getTenantId() {
            return tenantId;
        }

        public int getType() {
            return type;
        }

        public String getUserId() {
            return userId;
        }

        public int getVerifyFlag() {
            return verifyFlag;
        }

        public List<SystemRoleListBean> getSystemRoleList() {
            return systemRoleList;
        }

        public List<UserOrgRoleListBean> getUserOrgRoleList() {
            return userOrgRoleList;
        }

        public void setDfsServer(String dfsServer) {
            this.dfsServer = dfsServer;
        }

        public void setDfsUploadServer(String dfsUploadServer) {
            this.dfsUploadServer = dfsUploadServer;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public void setIdcard(String idcard) {
            this.idcard = idcard;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setLoginName(String loginName) {
            this.loginName = loginName;
        }

        public void setNo(String no) {
            this.no = no;
        }

        public void setPasswordStrength(int passwordStrength) {
            this.passwordStrength = passwordStrength;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public void setResume(String resume) {
            this.resume = resume;
        }

        public void setRoleNames(String roleNames) {
            this.roleNames = roleNames;
        }

        public void setSchoolName(String schoolName) {
            this.schoolName = schoolName;
        }

        public void setSmsServer(String smsServer) {
            this.smsServer = smsServer;
        }

        public void setTenantId(String tenantId) {
            this.tenantId = tenantId;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setVerifyFlag(int verifyFlag) {
            this.verifyFlag = verifyFlag;
        }

        public void setSystemRoleList(List<SystemRoleListBean> systemRoleList) {
            this.systemRoleList = systemRoleList;
        }

        public void setUserOrgRoleList(List<UserOrgRoleListBean> userOrgRoleList) {
            this.userOrgRoleList = userOrgRoleList;
        }

        /**
         * Groups a roleList under a productId, productName, appUserId and userSystemRoleId.
         */
        public static class SystemRoleListBean implements Serializable {
            private String appUserId;
            private String productId;
            private String productName;
            private String userSystemRoleId;
            /**
             * Null until setRoleList runs; the getter hands back this same list.
             */
            private List<RoleListBean> roleList;

            public String getAppUserId() {
                return appUserId;
            }

            public String getProductId() {
                return productId;
            }

            public String getProductName() {
                return productName;
            }

            public String getUserSystemRoleId() {
                return userSystemRoleId;
            }

            public List<RoleListBean> getRoleList() {
                return roleList;
            }

            public void setAppUserId(String appUserId) {
                this.appUserId = appUserId;
            }

            public void setProductId(String productId) {
                this.productId = productId;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public void setUserSystemRoleId(String userSystemRoleId) {
                this.userSystemRoleId = userSystemRoleId;
            }

            public void setRoleList(List<RoleListBean> roleList) {
                this.roleList = roleList;
            }

            /**
             * Declared inside SystemRoleListBean, so it is a distinct type from
             * UserOrgRoleListBean.RoleListBean despite having the same three fields. A list of one
             * cannot be passed to the other's setter.
             */
            public static class RoleListBean implements Serializable {
                private String createTime;
                private String id;
                private String roleName;

                public String getCreateTime() {
                    return createTime;
                }

                public String getId() {
                    return id;
                }

                public String getRoleName() {
                    return roleName;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setRoleName(String roleName) {
                    this.roleName = roleName;
                }
            }
        }

        /**
         * Groups a roleList under an organization and a tenant, each given by an id and a name.
         */
        public static class UserOrgRoleListBean implements Serializable {
            /**
             * An int flag that is 0 when unset. This class places no limit on how many entries in
             * userOrgRoleList may set it.
             */
            private int    defaultFlag;
            private String orgId;
            private String orgName;
            private String tenantId;
            private String tenantName;
            private List<RoleListBean> roleList;

            public int getDefaultFlag() {
                return defaultFlag;
            }

            public String getOrgId() {
                return orgId;
            }

            public String getOrgName() {
                return orgName;
            }

            public String getTenantId() {
                return tenantId;
            }

            public String getTenantName() {
                return tenantName;
            }

            public List<RoleListBean> getRoleList() {
                return roleList;
            }

            public void setDefaultFlag(int defaultFlag) {
                this.defaultFlag = defaultFlag;
            }

            public void setOrgId(String orgId) {
                this.orgId = orgId;
            }

            public void setOrgName(String orgName) {
                this.orgName = orgName;
            }

            public void setTenantId(String tenantId) {
                this.tenantId = tenantId;
            }

            public void setTenantName(String tenantName) {
                this.tenantName = tenantName;
            }

            public void setRoleList(List<RoleListBean> roleList) {
                this.roleList = roleList;
            }

            /**
             * Has the same fields as SystemRoleListBean.RoleListBean but is a separate type. Code
             * that handles both kinds of role must be written for each, or copy values between
             * them.
             */
            public static class RoleListBean implements Serializable {
                private String createTime;
                private String id;
                private String roleName;

                public String getCreateTime() {
                    return createTime;
                }

                /**
                 * id is a String here, unlike the int id in LiveListBean.ContentBean.
                 */
                public String getId() {
                    return id;
                }

                public String getRoleName() {
                    return roleName;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setRoleName(String roleName) {
                    this.roleName = roleName;
                }
            }
        }
    }
}
