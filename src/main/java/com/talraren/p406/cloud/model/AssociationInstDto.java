/*
 * Holds one device association as exchanged with the cloud: device id, password, association type,
 * uuid and four status flags. Gson maps each field to the JSON key in its @SerializedName.
 * Renaming a Java field leaves the wire format unchanged, but editing an annotation changes it.
 * Each property has a chaining setter that returns this, a plain setter and a getter. equals,
 * hashCode and toString all cover the same eight fields.
 */
package com.talraren.p406.cloud.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * Association Install
 */
public class AssociationInstDto {

    @SerializedName("duid")
    private String duid = null;

    @SerializedName("password")
    private String password = null;

    @SerializedName("asstype")
    private String asstype = null;

    @SerializedName("uuid")
    private String uuid = null;

    @SerializedName("validated")
    private Boolean validated = null;

    @SerializedName("online")
    private Boolean online = null;

    @SerializedName("vpnonline")
    private Boolean vpnonline = null;

    @SerializedName("installerremoteaccess")
    private Boolean installerremoteaccess = null;

    /**
     * Sets the value and returns this so calls chain, e.g. new
     * AssociationInstDto().duid("d1").validated(true).
     */
    public AssociationInstDto duid(String duid) {
        this.duid = duid;
        return this;
    }

    /**
     * Device Id
     *
     * @return duid
     **/
    public String getDuid() {
        return duid;
    }

    public void setDuid(String duid) {
        this.duid = duid;
    }

    public AssociationInstDto password(String password) {
        this.password = password;
        return this;
    }

    /**
     * Device password
     *
     * @return password
     **/
    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public AssociationInstDto asstype(String asstype) {
        this.asstype = asstype;
        return this;
    }

    /**
     * Association Type
     *
     * @return asstype
     **/
    public String getAsstype() {
        return asstype;
    }

    public void setAsstype(String asstype) {
        this.asstype = asstype;
    }

    public AssociationInstDto uuid(String uuid) {
        this.uuid = uuid;
        return this;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public AssociationInstDto validated(Boolean validated) {
        this.validated = validated;
        return this;
    }

    /**
     * Is validated
     *
     * @return validated
     **/
    public Boolean isValidated() {
        return validated;
    }

    public void setValidated(Boolean validated) {
        this.validated = validated;
    }

    public AssociationInstDto online(Boolean online) {
        this.online = online;
        return this;
    }

    /**
     * Is device online
     *
     * @return online
     **/
    public Boolean isOnline() {
        return online;
    }

    public void setOnline(Boolean online) {
        this.online = online;
    }

    public AssociationInstDto vpnonline(Boolean vpnonline) {
        this.vpnonline = vpnonline;
        return this;
    }

    /**
     * Is device VPN online
     *
     * @return vpnonline
     **/
    public Boolean isVpnonline() {
        return vpnonline;
    }

    public void setVpnonline(Boolean vpnonline) {
        this.vpnonline = vpnonline;
    }

    public AssociationInstDto installerremoteaccess(Boolean installerremoteaccess) {
        this.installerremoteaccess = installerremoteaccess;
        return this;
    }

    /**
     * Installer allows remote access
     *
     * @return installerremoteaccess
     **/
    public Boolean isInstallerremoteaccess() {
        return installerremoteaccess;
    }

    public void setInstallerremoteaccess(Boolean installerremoteaccess) {
        this.installerremoteaccess = installerremoteaccess;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass instead of using instanceof means an instance of a subclass never
        // equals an AssociationInstDto, even with identical fields.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AssociationInstDto associationInstDto = (AssociationInstDto) o;
        // Objects.equals treats two nulls as equal, so two fresh instances with nothing set
        // compare equal.
        return Objects.equals(this.duid, associationInstDto.duid) &&
                Objects.equals(this.password, associationInstDto.password) &&
                Objects.equals(this.asstype, associationInstDto.asstype) &&
                Objects.equals(this.uuid, associationInstDto.uuid) &&
                Objects.equals(this.validated, associationInstDto.validated) &&
                Objects.equals(this.online, associationInstDto.online) &&
                Objects.equals(this.vpnonline, associationInstDto.vpnonline) &&
                Objects.equals(this.installerremoteaccess, associationInstDto.installerremoteaccess);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields that equals compares, so equal objects get equal hash codes as
        // hash-based collections require. A field added to one method but not the other breaks
        // that rule.
        return Objects.hash(duid, password, asstype, uuid, validated, online, vpnonline, installerremoteaccess);
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class AssociationInstDto {\n");

        sb.append("    duid: ").append(toIndentedString(duid)).append("\n");
        sb.append("    password: ").append(toIndentedString(password)).append("\n");
        sb.append("    asstype: ").append(toIndentedString(asstype)).append("\n");
        sb.append("    uuid: ").append(toIndentedString(uuid)).append("\n");
        sb.append("    validated: ").append(toIndentedString(validated)).append("\n");
        sb.append("    online: ").append(toIndentedString(online)).append("\n");
        sb.append("    vpnonline: ").append(toIndentedString(vpnonline)).append("\n");
        sb.append("    installerremoteaccess: ").append(toIndentedString(installerremoteaccess)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(Object o) {
        // A null field prints as the text null instead of causing an exception.
        if (o == null) {
            return "null";
        }
        // Shifts every continuation line of a value four spaces right, so "a\nb" becomes "a\n
        // b" and a multi-line nested value lines up under its key.
        return o.toString().replace("\n", "\n    ");
    }

}
