/*
 * Holds one plant record as read from or sent to the cloud API, with Gson mapping each field to
 * its JSON key and Android's Parcelable letting the same object pass between components. Values
 * arrive through the fluent methods, the plain setters or Gson, and leave through the getters,
 * toString or writeToParcel. The private Parcel constructor and writeToParcel share one fixed
 * field order, so the two must be changed together. The devices list is lazily created by
 * addDevicesItem and always recreated when unparcelled.
 */
package com.talraren.p406.cloud.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * PlantDto
 */
 @SuppressWarnings("unused")
 public class PlantDto implements Parcelable  {

      @SerializedName("plantuid")
     private String plantuid = null;

      @SerializedName("plantdisplayname")
     private String plantdisplayname = null;

      /**
       * Boxed Boolean rather than boolean, so a key missing from the JSON stays null instead of
       * becoming false.
       */
      @SerializedName("installerremoteaccess")
     private Boolean installerremoteaccess = null;

      /**
       * Stays null until assigned or until addDevicesItem first runs; callers reading getDevices
       * must allow for null on a freshly built or Gson-parsed object.
       */
      @SerializedName("devices")
     private List<DeviceDto> devices = null;

      @SerializedName("planttype")
     private String plantType=null;

      @SerializedName("timezone")
     private String timezone=null;

      @SerializedName("plantsecret")
     private String plantSecret=null;

      @SerializedName("smartgwexists")
     private Boolean smartGwExists=null;

      @SerializedName("uservalidationrules")
     private String userValidationRules=null;

      /**
       * The JSON key is "registered" but the field and its accessors use isRegistered, so
       * getIsRegistered and setIsRegistered are the pair to use.
       */
      @SerializedName("registered")
     private Boolean isRegistered=null;

    public PlantDto() {
    }

    /**
     * Fluent setter that returns this so calls can be chained, for example new
     * PlantDto().plantuid("a").plantdisplayname("b").
     */
    public PlantDto plantuid(String plantuid) {
        this.plantuid = plantuid;
        return this;
    }

     /**
      * Get plantuid
      * @return plantuid
      **/

    public String getPlantuid() {
        return plantuid;
    }

    public void setPlantuid(String plantuid) {
        this.plantuid = plantuid;
    }

    public PlantDto plantdisplayname(String plantdisplayname) {
        this.plantdisplayname = plantdisplayname;
        return this;
    }

     /**
      * Get plantdisplayname
      * @return plantdisplayname
      **/

    public String getPlantdisplayname() {
        return plantdisplayname;
    }

    public void setPlantdisplayname(String plantdisplayname) {
        this.plantdisplayname = plantdisplayname;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public PlantDto installerremoteaccess(Boolean installerremoteaccess) {
        this.installerremoteaccess = installerremoteaccess;
        return this;
    }

     /**
      * Get installerremoteaccess
      * @return installerremoteaccess
      **/

    public Boolean isInstallerremoteaccess() {
        return installerremoteaccess;
    }

    public void setInstallerremoteaccess(Boolean installerremoteaccess) {
        this.installerremoteaccess = installerremoteaccess;
    }

    public PlantDto devices(List<DeviceDto> devices) {
        this.devices = devices;
        return this;
    }

    /**
     * Creates an ArrayList on first use, so a null devices field never causes a
     * NullPointerException here; later calls append to whatever list is currently held.
     */
    public PlantDto addDevicesItem(DeviceDto devicesItem) {
        if (this.devices == null) {
            this.devices = new ArrayList<DeviceDto>();
        }
        this.devices.add(devicesItem);
        return this;
    }

     /**
      * Get devices
      * @return devices
      **/
    public List<DeviceDto> getDevices() {
        return devices;
    }

    public void setDevices(List<DeviceDto> devices) {
        this.devices = devices;
    }

    public String getPlantType() {
        return plantType;
    }

    public void setPlantType(String plantType) {
        this.plantType = plantType;
    }

    public String getPlantSecret() {
        return plantSecret;
    }

    public void setPlantSecret(String plantSecret) {
        this.plantSecret = plantSecret;
    }

    public Boolean getSmartGwExists() {
        return smartGwExists;
    }

    public void setSmartGwExists(Boolean smartGwExists) {
        this.smartGwExists = smartGwExists;
    }

    public Boolean getIsRegistered() {
        return isRegistered;
    }

    public void setIsRegistered(Boolean registered) {
        isRegistered = registered;
    }

    public String getUserValidationRules() {
        return userValidationRules;
    }

    public void setUserValidationRules(String userValidationRules) {
        this.userValidationRules = userValidationRules;
    }

    /**
     * Compares every field except timezone, so two plants that differ only in timezone are equal.
     */
    @Override
     public boolean equals(Object o) {
         if (this == o) {
             return true;
         }
         if (o == null || getClass() != o.getClass()) {
             return false;
         }
        PlantDto plantDto = (PlantDto) o;
        return Objects.equals(this.plantuid, plantDto.plantuid) &&
                Objects.equals(this.plantdisplayname, plantDto.plantdisplayname) &&
                Objects.equals(this.installerremoteaccess, plantDto.installerremoteaccess) &&
                Objects.equals(this.devices, plantDto.devices) &&
                Objects.equals(this.plantType, plantDto.plantType) &&
                Objects.equals(this.plantSecret, plantDto.plantSecret) &&
                Objects.equals(this.smartGwExists, plantDto.smartGwExists) &&
                Objects.equals(this.isRegistered, plantDto.isRegistered) &&
                Objects.equals(this.userValidationRules, plantDto.userValidationRules);
     }

     @Override
     public int hashCode() {
        // Hashes only six of the fields that equals compares. Objects that are equal still share
        // all six, so equal objects always get the same hash.
        return Objects.hash(plantuid, plantdisplayname, installerremoteaccess, devices,plantType,plantSecret);
     }


     @Override
     public String toString() {
          StringBuilder sb = new StringBuilder();
          sb.append("class PlantDto {\n");
          sb.append("    plantuid: ").append(toIndentedString(plantuid)).append("\n");
          sb.append("    plantdisplayname: ").append(toIndentedString(plantdisplayname)).append("\n");
          sb.append("    installerremoteaccess: ").append(toIndentedString(installerremoteaccess)).append("\n");
          sb.append("    devices: ").append(toIndentedString(devices)).append("\n");
          sb.append("    planttype: ").append(toIndentedString(plantType)).append("\n");
          sb.append("    plantsecret: ").append(toIndentedString(plantSecret)).append("\n");
          sb.append("    smartgwexists: ").append(toIndentedString(smartGwExists)).append("\n");
          sb.append("    uservalidationrules: ").append(toIndentedString(userValidationRules)).append("\n");
          sb.append("    registered: ").append(toIndentedString(isRegistered)).append("\n");
          sb.append("}");
          return sb.toString();
     }

     /**
      * Convert the given object to string with each line indented by 4 spaces
      * (except the first line).
      */
     private String toIndentedString(Object o) {
          // Prints null fields as the text "null" rather than failing on o.toString().
          if (o == null) {
              return "null";
          }
          // Indents every line after the first so nested values line up. For example, "a\nb"
          // becomes "a\n    b" inside the outer block.
          return o.toString().replace("\n", "\n    ");
     }


    /**
     * Reads fields in exactly the order writeToParcel writes them. Reordering either side makes
     * every later field take the wrong value.
     */
    protected PlantDto(Parcel in) {
        plantuid = in.readString();
        plantdisplayname = in.readString();
        // readValue with the Boolean class loader restores a null written by writeValue, so an
        // absent flag survives the round trip as null.
        installerremoteaccess = (Boolean)in.readValue(Boolean.class.getClassLoader());
        // A fresh list is always assigned before readList fills it, so after unparcelling devices
        // is never null even if it was null when written.
        devices = new ArrayList<DeviceDto>();
        in.readList(devices, DeviceDto.class.getClassLoader());

        plantType=in.readString();
        plantSecret=in.readString();
        smartGwExists=(Boolean)in.readValue(Boolean.class.getClassLoader());
        isRegistered=(Boolean)in.readValue(Boolean.class.getClassLoader());
        userValidationRules = in.readString();
        timezone = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(plantuid);
        dest.writeString(plantdisplayname);
        dest.writeValue(installerremoteaccess);
        // writeList stores each DeviceDto as a value, which relies on DeviceDto being writable by
        // Parcel.writeValue.
        dest.writeList(devices);

        dest.writeString(plantType);
        dest.writeString(plantSecret);
        dest.writeValue(smartGwExists);
        dest.writeValue(isRegistered);
        dest.writeString(userValidationRules);
        dest.writeString(timezone);
    }

    /**
     * Returns 0 because the object holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable requires this static CREATOR. Android calls createFromParcel to rebuild an
     * instance and newArray when it needs a typed array.
     */
    public static final Creator<PlantDto> CREATOR = new Creator<PlantDto>() {
        @Override
        public PlantDto createFromParcel(Parcel in) {
            return new PlantDto(in);
        }

        @Override
        public PlantDto[] newArray(int size) {
            return new PlantDto[size];
        }
    };

}
