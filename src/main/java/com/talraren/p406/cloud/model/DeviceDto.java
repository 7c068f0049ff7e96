/*
 * Carries one device's cloud record: its id, remote-access and online flags, a configuration
 * document kept as a string, and the associations attached to the device. Gson reads and writes
 * the fields through their @SerializedName keys. Each entry of associations is an
 * AssociationInstDto, so equals, hashCode and toString here reach into those objects too.
 * Properties are set either fluently, with methods that return this, or with plain setters.
 */
package com.talraren.p406.cloud.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Device detail
 */
public class DeviceDto {

    @SerializedName("duid")
    private String duid = null;

    @SerializedName("installerremoteaccess")
    private Boolean installerremoteaccess = null;

    @SerializedName("confdoc")
    private String confdoc = null;

    @SerializedName("associations")
    private List<AssociationInstDto> associations = null;

    @SerializedName("online")
    private Boolean online = null;

    @SerializedName("vpnonline")
    private Boolean vpnonline = null;

    public DeviceDto duid(String duid) {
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

    public DeviceDto installerremoteaccess(Boolean installerremoteaccess) {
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

    public DeviceDto confdoc(String confdoc) {
        this.confdoc = confdoc;
        return this;
    }

    /**
     * Configuration doc
     *
     * @return confdoc
     **/
    public String getConfdoc() {
        return confdoc;
    }

    public void setConfdoc(String confdoc) {
        this.confdoc = confdoc;
    }

    public DeviceDto associations(List<AssociationInstDto> associations) {
        this.associations = associations;
        return this;
    }

    /**
     * Creates an ArrayList on the first add, so adding works while the field is still null. If a
     * list was supplied through associations or setAssociations, the item is appended to that same
     * list object, and an unmodifiable list such as List.of() throws UnsupportedOperationException
     * here.
     */
    public DeviceDto addAssociationsItem(AssociationInstDto associationsItem) {
        if (this.associations == null) {
            this.associations = new ArrayList<>();
        }
        this.associations.add(associationsItem);
        return this;
    }

    /**
     * Association list
     *
     * @return associations
     **/
    public List<AssociationInstDto> getAssociations() {
        // Returns the held list itself, not a copy, so changes made through it show up in this
        // object.
        return associations;
    }

    public void setAssociations(List<AssociationInstDto> associations) {
        this.associations = associations;
    }

    public DeviceDto online(Boolean online) {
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

    public DeviceDto vpnonline(Boolean vpnonline) {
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


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        DeviceDto deviceDto = (DeviceDto) o;
        // For the associations, List equality compares element by element in order, using
        // AssociationInstDto.equals.
        return Objects.equals(this.duid, deviceDto.duid) &&
                Objects.equals(this.installerremoteaccess, deviceDto.installerremoteaccess) &&
                Objects.equals(this.confdoc, deviceDto.confdoc) &&
                Objects.equals(this.associations, deviceDto.associations) &&
                Objects.equals(this.online, deviceDto.online) &&
                Objects.equals(this.vpnonline, deviceDto.vpnonline);
    }

    @Override
    public int hashCode() {
        // The list's hash is built from each association's hashCode, so changing an association
        // already in the list changes this object's hash.
        return Objects.hash(duid, installerremoteaccess, confdoc, associations, online, vpnonline);
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class DeviceDto {\n");

        sb.append("    duid: ").append(toIndentedString(duid)).append("\n");
        sb.append("    installerremoteaccess: ").append(toIndentedString(installerremoteaccess)).append("\n");
        sb.append("    confdoc: ").append(toIndentedString(confdoc)).append("\n");
        // The list's text embeds each association's multi-line toString, and toIndentedString
        // indents those inner lines by four spaces.
        sb.append("    associations: ").append(toIndentedString(associations)).append("\n");
        sb.append("    online: ").append(toIndentedString(online)).append("\n");
        sb.append("    vpnonline: ").append(toIndentedString(vpnonline)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

}
