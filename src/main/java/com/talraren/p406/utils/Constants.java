package com.talraren.p406.utils;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Shared values. Public static final primitives and Strings are compile-time constants copied into
 * callers, so changing one needs those callers rebuilt. The non-final fields are read at run time
 * and any code can reassign them. Each byte array is one shared instance, so writing into it
 * changes it for every user.
 */
public class Constants {

    /**
     * The default locale is read once, when the class loads. The pattern gives a two-digit day and
     * month and a four-digit year, separated by slashes. All callers share this single instance.
     */
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());

    public static final int MAX_DEVICES = 64;

    public static final int MAX_DEVICES_P436 = 110;

    public static final int MAX_DEVICES_IN_GROUP = 16;

    /**
     * Together with MAX_DEVICES_IN_GROUP this gives 32 × 16 = 512 group slots. That is more than
     * MAX_DEVICES (64) or MAX_DEVICES_P436 (110).
     */
    public static final int MAX_GROUPS = 32;

    //intent key user logout from menu
    public static final String KEY_SESSION_CANCELED = "SESSION_CANCELED";

    /**
     * pesistent networks per plant
     */
    public static final String VIRTUALCONFDOC = "VIRTUALCONFDOC";
    /**
     * mappa dispositivi delle smart
     */
    public static final String VIRTUALSMARTDEVICE = "VIRTUALSMARTDEVICE";

    /**
     * Testo da utilizzare che rappresenta la regola di inserimento di un utente.
     */
    public static final String USER_VALIDATION_RULES = "PRO";

    /**
     * Tipologie di impianto
     */
    public static final String PLANT_TYPE_PRO = "PRO";
    /**
     * PLANT_TYPE_PRO above holds the same text as USER_VALIDATION_RULES, "PRO". An equality check
     * cannot tell the two apart.
     */
    public static final String PLANT_TYPE_SMART = "SMART";

    /**
     * Piattaforma utente Mobile
     */
    public static String Platform = "android";

    /**
     * Identificativo del client di autenticazione
     */
    public static String CLIENT_ID = "YOUR_CLIENT_ID";

    /**
     * Tipologia di chiamata autenticazione cloud
     */
    public static String RESPONSE_TYPE = "code";

    /**
     * Tipologia di rilascio del token
     */
    public static String GRANT_TYPE = "authorization_code";

    /**
     * Tipologia di rilascio del token tramite refresh
     */
    public static String GRANT_TYPE_REFRESH_TOKEN = "refresh_token";

    /**
     * stringa attesa nel filtro per assenza di connessione
     */
    public static final String NO_INTERNET_CONNECTION = "TALRAREN_NO_INTERNET_FILTER";

    /**
     * stringa attesa nel filtro per unauthorized nelle chiamate
     */
    public static final String TALRAREN_UNAUTH_FILTER = "TALRAREN_UNAUTH_FILTER";

    /**
     * stringa attesa nel filtro keycloak
     */
    public static final String TALRAREN_PLANT_LOCKED_FILTER = "TALRAREN_PLANT_LOCKED_FILTER";

    /**
     * Intestazione usata in ogni chiamata
     */
    public static String HEADER_AUTH = "Authorization";
    /**
     * Intestazione usata in ogni chiamata
     */
    public static String HEADER_AUTH_BEARER = "bearer ";

    /**
     * URI da usare per il cloud
     */
    public static String REDIRECT_URI = "com.example.installer:/oauth2redirect/*";

    /**
     * Limitatore oauth
     */
    public static String OAUTH_SCOPE = "openid offline_access";

    /**
     * Tag del dialog di connessione non disponibile
     */
    public static final String NO_CONNECTION_DIALOG_TAG = "ConnectionNotAvailableDialogFragment";

    /**
     * Fragment tags. Each one must differ from the others so that a lookup by tag finds the
     * intended dialog.
     */
    public static final String PLANT_LOCKED_DIALOG_TAG = "PlantLockedDialog";

    public static final String ERROR_DIALOG_TAG = "ErrorDialogFragment";

    public static final String ERROR_TWO_OPTIONS_DIALOG_TAG = "ErrorTwoOptionsDialogFragment";

    public static final String WARNING_DIALOG_TAG = "WarningDialogFragment";

    public static final String ALERT_DIALOG = "Alert dialog";

    public static final String STATE_DISCONNECTED = "Disconnected";

    /**
     * Request code per l'abilitazione del bluetooth
     */
    public static final int REQ_ENABLE_BT = 5432;

    /**
     * Timeout dei test
     */
    public static final int TEST_TIMEOUT_DEVICE = 1500;
    /**
     * Uses the same unit as TEST_TIMEOUT_DEVICE: 6000 is four times 1500.
     */
    public static final int TEST_TIMEOUT_GREEN = 6000;

    /**
     * Tempo di timeout retry dei messaggi verso la rete mesh se non arriva l'aknowledged
     */
    public static final long BLE_MESH_MSG_RETRY_TIMEOUT = 5000;

    /**
     * endpoint token oauth
     */
    public static String TOKEN_URL = "https://prod.cloud.example/auth/realms/appuser/protocol/openid-connect/token";

    /**
     * endpoint autorizzazione oauth
     */
    public static String OAUTH_URL = "https://prod.cloud.example/auth/realms/appuser/protocol/openid-connect/auth";

    /**
     * endpoint cloud
     */
    public static String CLOUD_BASE_URL = "https://prod.cloud.example/";

    /**
     * endpoint check aggiornamenti
     */
    public static String FORCE_UPDATE_URL = "https://prod.cloud.example/";

    /**
     * The gateway address 2 and AndroidProvisionerAddress 3 both lie below NODE_MINIMUM_ADDRESS
     * 100. Neither can collide with a node address taken from that range.
     */
    public static int GW_PUBLIC_ADDRESS = 2;

    /**
     * Indica il range minimo di indirizzamento valido
     */
    public static final int NODE_MINIMUM_ADDRESS = 100;

    /**
     * true se il messaggio deve essere aknowledgato
     */
    public static final boolean MSG_AKNOWLEDGED = true;

    /**
     * Company identifier del vendor
     */
    public static int VENDOR_COMPANY_ID = 1888;

    /**
     * Get opcode
     */
    public static int GET_OP_CODE = 193;

    /**
     * Set opcode
     */
    public static int SET_OP_CODE = 194;

    /**
     * Numero di tentativi di ritrasmissione
     */
    public static int RETRASMIT_COUNT = 2;

    /**
     * Numero di step di intervallo di tempo tra le ritrasmissioni
     */
    public static int RETRASMIT_INTERVAL_STEPS = 5;

    ///PID address

    /**
     * Pid del tipo di attuatore
     */
    public static String PID_SHUTTER_TYPE = "20";

    /**
     * Pid del tipo di comportamento sul percorso dello shutter
     */
    public static String PID_SHUTTER_BEHAVIOR = "27";

    /**
     * Application meter pid
     */
    public static byte[] APPLICATION_METER_PID = new byte[]{(byte) 0x2B, 0};

    /**
     * Versione firmware utilizzata per sapere quando il firmware del device è obsoleto.
     */
    public static final String CRITICAL_FW_VERSION = "2.0.0";

    /**
     * Valore indirizzo fisso per NodesStateReport delle scene
     */

    public static int SCENE_FIXED_ADDRESS = 49152;
    /**
     * Versione di compatibilità
     */
    public static final int compatibilityVersion = 7;

    /**
     * Numero minimo di attuatori necessari ad abilitare la funzione
     */
    public static final int GROUPS_TRESHOLD_ACTUATOR = 4;

    /**
     * Numero minimo di attuatori necessari ad abilitare la funzione in the single screen
     */
    public static final int GROUPS_TRESHOLD_ACTUATOR_SINGLE = 1;

    /**
     * Numero minimo di comandi necessari ad abilitare la funzione
     */
    public static final int GROUPS_TRESHOLD_CONTROLLER = 1;

    /**
     * massima longitudine di numero della data matrix identificativa del device
     */
    public static String DATA_MATRIX_CHECK = "50000";


    ///sdk version used
    public static final String sdkVersionAndroid = "2.3.1";

    ///base sdk version for this project
    public static final String baseSdkVersionAndroid = "2.1.1";

    /**
     * Segnaposto per la data
     */
    public static String DatePlaceholder = "{date}";

    /**
     * Codice di errore restituito in caso di dispositivo incompatibile.
     */
    public static int DEVICE_NOT_SUPPORTED = 367;

    /**
     * Codice di errore restituito quando la creazione del bond fallisce.
     */
    public static int BONDING_FAILED = 233;

    /**
     * Intero indirizzo di provisioning Android
     */
    public static int AndroidProvisionerAddress = 3;

    /**
     * Intero byte di riempimento delle scene.
     */
    public static byte BYTE_FILLER = 0;

    /**
     * Configurazione NordicLib
     */
    public static final int NORDIC_RETRY_COUNT = 5;
    public static final int NORDIC_RETRY_DELAY = 300;
    public static final boolean NORDIC_AUTOCONNECT = false;

    /**
     * Pid comuni
     */
    public static final int PID_LENGTH = 2;
    public static byte[] FW_VER_PID = new byte[]{1, 0};
    /**
     * 0xAF is 175, which is outside the byte range -128..127. The cast is therefore required and
     * stores -81; CUSTOM_FUNCTION_PID's 0xff is stored as -1 in the same way. Byte comparisons
     * must use the cast value, not 175 or 255.
     */
    public static byte[] DFU_STATUS_PID = new byte[]{(byte) 0xAF, 15};
    public static byte[] GIT_VERSION_PID = new byte[]{0, 2};
    /**
     * This array is one byte long, unlike SERIAL_PID below. Code that reads index 1 of it throws
     * ArrayIndexOutOfBoundsException.
     */
    public static byte[] SERIAL_NUMBER_PID = new byte[]{3};
    public static byte[] SERIAL_PID = new byte[]{3, 0};
    public static byte[] IS_GATEWAY_PRESENT_PID = new byte[]{0, 51};
    public static byte[] CURRENT_NODE_ADDRESS_PID = new byte[]{69, 0};

    /**
     * On
     */
    public static byte ON_PID = 1;
    public static byte OFF_PID = 0;

    //comportamento in caso di materiale non installato -- REMOTE_BEHAVIOUR_PID (PID tipo pulsante)
    public static byte REMOTE_BEHAVIOUR_ACTUATOR = 0;
    /**
     * Together with REMOTE_BEHAVIOUR_ACTUATOR these values run from 0 to 6 without gaps. A new
     * behaviour needs an unused value.
     */
    public static byte REMOTE_BEHAVIOUR_DEVIATOR = 1;
    public static byte REMOTE_BEHAVIOUR_SHUTTER = 2;
    public static byte REMOTE_BEHAVIOUR_SHUTTER_CURTAINS = 3;
    public static byte REMOTE_BEHAVIOUR_DIMMER = 4;
    public static byte REMOTE_BEHAVIOUR_LIGHTNESS_SERVER = 5;
    public static byte REMOTE_BEHAVIOUR_SCENARIO = 6;

    /**
     * Attuatore PID
     **/

    public static byte[] SWITCH_TIMED_PID = new byte[]{0x08, 0x00};
    public static byte[] POWER_ON_BEHAV_PID = new byte[]{4, 0};
    public static byte[] SWITCH_ON_TIME_PID = new byte[]{9, 0};
    /**
     * From here to LASTCODE_PID the second byte is 4, and each first byte from 1 to 0x0a is used
     * once. CKSUM_DB_PID continues the family with 0x0b.
     */
    public static byte[] SCENEIDON_PID = new byte[]{1, 4};
    public static byte[] SCENEIDOFF_PID = new byte[]{2, 4};
    public static byte[] CROSSRELAY_ENABLE_PID = new byte[]{3, 4};
    public static byte[] REVERSERELAY_PID = new byte[]{4, 4};
    public static byte[] CARDTYPE_PID = new byte[]{5, 4};
    public static byte[] RELAYOFFDELAY_PID = new byte[]{7, 4};
    public static byte[] SCENEONDELAY_PID = new byte[]{8, 4};
    public static byte[] SCENEOFFDELAY_PID = new byte[]{9, 4};
    public static byte[] LASTCODE_ALL_PID = new byte[]{0x0a, 4};
    public static byte[] LASTCODE_PID = new byte[]{0x06, 4};

    /**
     * SDK
     */
    public static byte[] CUSTOM_FUNCTION_PID = new byte[]{0, (byte) 0xff};

    /**
     * Card
     */
    public static byte[] ADD_CARD_PID = new byte[]{1, 0};
    /**
     * The V2 card PIDs add 0x20 to the first byte: 1 becomes 0x21 and 2 becomes 0x22.
     */
    public static byte[] ADD_CARD_V2_PID = new byte[]{0x21, 0};
    public static byte[] READ_CARD_PID = new byte[]{2, 0};
    public static byte[] READ_CARD_V2_PID = new byte[]{0x22, 0};
    /**
     * {3, 0} is also SERIAL_PID, and ADD_CARD_PID equals FW_VER_PID {1, 0}. A byte pair alone does
     * not show which constant it came from.
     */
    public static byte[] DELETE_CARD_PID = new byte[]{3, 0};
    public static byte[] DELETE_ALL_CARD_PID = new byte[]{4, 0};
    public static byte[] CKSUM_DB_PID = new byte[]{0x0b, 4};


    /**
     * Massimo numero di mesh address di attuatori retentivi gestibili dall'accessorio crono.
     */
    public static int CRONO_ACCESSORIES_MAX_RETENTION = 10;

    /**
     * timeout per il dfu da quando viene chiuso il dialog all'avvio scansione.
     */
    public static long GW_READY_TIMEOUT = 40000;

    /**
     * timeout di risposta gw
     */
    public static long GW_RESPONSE_TIMEOUT = 60000;

    /**
     * timeout di risposta device
     */
    public static long DEVICE_RESPONSE_TIMEOUT = 30000;

    /**
     * timeout di risposta per stampa card
     */
    public static long SINGLE_CARD_RESPONSE_TIMEOUT = 1500;

    /**
     * Massimo numero delle card trasferibili a livello di singolo packet
     */
    public static int CARDS_MAX_TRANSFER = 3;

    /**
     * Massimo numero di card mantenibili dal gw.
     */
    public static int CARDS_MAX_RETENTION = 200;

    /**
     * timeout scansione card
     */
    public static long SCAN_TIMEOUT = 40000;

    /**
     * timeout scansione card dal menu
     */
    public static long SCAN_TIMEOUT_CARD = 60000;

    /**
     * LED
     */
    public static byte[] LED_PID = new byte[]{5, 0};
    public static byte[] LIGHT_PID_STANDBY = new byte[]{6, 0};
    /**
     * Shares the first byte 0x51 with PUSH_NOTIFY_RADAR_ENABLING_PID {0x51, 0x04}. Only the second
     * byte separates them.
     */
    public static byte[] TALRAREN_SERIES_PID = new byte[]{0x51, 0};
    public static byte[] LIGHT_PID_ACTIVE = new byte[]{7, 0};
    public static byte[] THRESHOLD_PID = new byte[]{31, 0};

    /**
     * Discover cloud
     **/
    public static byte[] PLANT_UID_PID = new byte[]{0, 52};
    /**
     * With IS_GATEWAY_PRESENT_PID, the pairs starting with 0 run 51, 52, 53 in their second byte.
     * GIT_VERSION_PID {0, 2} and CUSTOM_FUNCTION_PID {0, 0xff} also start with 0.
     */
    public static byte[] PLANT_SECRET_PID = new byte[]{0, 53};

    /**
     * Massimo numero di mesh address di attuatori retentivi gestibili dal controller smart
     */
    public static int SMART_VOICE_SWITCH_ACCESSORIES_MAX_RETENTION = 1;

    public static byte[] TRASMISSION_THRESHOLD = new byte[]{0x2d, 0};

    /**
     * GUI
     **/

    public static byte[] GUI_MONOCROME_PID = new byte[]{0x44, 0};

    /**
     * feature discovery
     */
    public static final boolean IS_CHECK_120_ENABLED = true;

    /**
     * Collegamento con l'app cloud
     */
    public static final String TALRAREN_CLOUD_ADMIN_USER_TYPE = "Administrator";

    /**
     * Lock/Unlock feature flag
     */
    public static final boolean IS_LOCK_UNLOCK_ENABLED = true;

    //---Thermoregulation---


    public static byte[] THR_REGULATION_ALORITHM_PID = new byte[]{0x1a, 0x08};

    /**
     * All thermoregulation PIDs end in 0x08. The first bytes in use are 0x10 to 0x14, 0x18 to
     * 0x1e, and 0x24.
     */
    public static byte[] THR_HISTERESIS_PID = new byte[]{0x14, 0x08};

    public static byte[] THR_PROPORTIONAL_BAND_PID = new byte[]{0x1b, 0x08};

    public static byte[] THR_INTEGRAL_TIME_PID = new byte[]{0x1c, 0x08};

    public static byte[] THR_DERIVATIVE_TIME_PID = new byte[]{0x1d, 0x08};

    public static byte[] THR_PWM_Period = new byte[]{0x1e, 0x08};

    public static byte[] THR_RELAY_BEHAVIOR_PID = new byte[]{0x13, 0x08};

    public static byte[] THR_EXT_PROBE_CONFIG_PID = new byte[]{0x12, 0x08};

    public static byte[] THR_HEAT_TEMPERATURE_COMPENSATION_PID = new byte[]{0x10, 0x08};

    public static byte[] THR_COOL_TEMPERATURE_COMPENSATION_PID = new byte[]{0x11, 0x08};

    public static byte[] THR_WINDOW_ALARM_ACTIVATION_TIME_MIN_PID = new byte[]{0x18, 0x08};

    public static byte[] THR_WINDOW_ALARM_RELEASE_TIME_MIN_PID = new byte[]{0x19, 0x08};

    /**
     * Its first byte matches the single byte of SCENE_DELAY_PID, 0x24. The trailing 0x08 and the
     * length tell them apart.
     */
    public static byte[] THR_SCREED_EXT_PROBE_THRESHOLD_PID = new byte[]{0x24, 0x08};

    //---Radar---

    public static byte APPLICATION_RADAR_VARIOUS_ACCESS = 0;

    public static byte APPLICATION_RADAR_LIGHTS = 1;

    public static byte APPLICATION_RADAR_ABSENCE = 2;

    public static byte APPLICATION_RADAR_CROWDING = 3;

    /**
     * Radar PIDs end in 0x04, the same second byte as the actuator PIDs. Their first bytes start
     * at 0x4c, above the actuator range of 1 to 0x0b, so the pairs stay distinct.
     */
    public static byte[] APPLICATION_RADAR_PID = new byte[]{0x4c, 0x04};

    public static byte[] RADAR_GROUP_BEHAVIOUR_PID = new byte[]{0x4e, 0x04};

    public static byte[] CEILING_HEIGHT_PID = new byte[]{0x62, 0x04};

    public static byte[] FALL_HEIGHT_PID = new byte[]{0x63, 0x04};

    public static byte[] FALL_DETECTION_PID = new byte[]{0x4d, 0x04};

    public static byte[] RELAY_USE_PID = new byte[]{0x50, 0x04};

    /**
     * Differs from FALL_DETECTION_PID {0x4d, 0x04} only in the second byte.
     */
    public static byte[] RADAR_RELAY_BEHAVIOR_PID = new byte[]{0x4d, 0x00};

    public static byte[] PERMANENCE_DETECTION_PID = new byte[]{0x6c, 0x04};

    public static byte[] PERMANENCE_ON_TIME_PID = new byte[]{0x6d, 0x04};

    /**
     * 0x51 fits in a byte, so this cast changes nothing.
     */
    public static byte[] PUSH_NOTIFY_RADAR_ENABLING_PID = new byte[]{(byte) 0x51, 0x04};

    public static byte[] ABSENCE_TIME_PID = new byte[]{0x61, 0x04};

    /**
     * Differs from SLAVE_ACTUATOR_PID {0x4f, 0x00} only in the second byte.
     */
    public static byte[] ENVIRONMENT_LUX_PID = new byte[]{0x4f, 0x04};

    public static byte[] ASSEMBLAGE_THD_PID = new byte[]{0x65, 0x04};

    public static byte[] ASSEMBLAGE_REACTIVITY_PID = new byte[]{0x7a, 0x04};

    public static byte[] TMIN_UNDER_ASSEMBLAGE_THD_PID = new byte[]{0x66, 0x04};

    public static byte[] TMIN_OVER_ASSEMBLAGE_THD_PID = new byte[]{0x67, 0x04};

    public static byte[] GESTURE_BEHAVIOUR_PID = new byte[]{0x5e, 0x04};

    public static byte[] RADAR_RANGE_MAX_PID = new byte[]{0x60, 0x04};

    public static byte[] RADAR_RANGE_MIN_PID = new byte[]{0x5f, 0x04};

    public static byte[] TMIN_UNDER_FALL_HEIGHT = new byte[]{0x64, 0x04};

    public static byte[] FAST_SLOW_TIME_GAIN_PID = new byte[]{0x68, 0x04};

    public static byte[] DECLUTTER_GAIN_PID = new byte[]{0x69, 0x04};

    public static byte[] SENSITIVITY_PROFILE_PID = new byte[]{0x6a, 0x04};

    //si usa quando livello di fw non supporta il pid dei profili
    public static final int RADAR_SENSITIVITY_PROFILE_MIN_FW_VERSION = 158;

    /**
     * Motion&Light
     **/

    public static byte[] SLAVE_ACTUATOR_PID = new byte[]{0x4f, 0x00};

    //---dimmer---

    public static byte[] DEVICE_BEHAVIOUR_PID = new byte[]{0x01, 0x0c};

    /**
     * Dimmer PIDs end in 0x0c, as does REMOTE_BEHAVIOUR_PID {0x0b, 0x0c}. The first bytes in use
     * are 1 to 4, 6, 8, 0x0b and 0x0c.
     */
    public static byte[] LE_DIMMER_PID = new byte[]{0x02, 0x0c};

    public static byte[] MINIMUM_VALUE_PID = new byte[]{0x06, 0x0c};

    public static byte[] SOFT_START_PID = new byte[]{0x03, 0x0c};

    public static byte[] SOFT_STOP_PID = new byte[]{0x04, 0x0c};

    public static byte[] DIMMING_SPEED_PID = new byte[]{0x0c, 0x0c};

    public static byte[] DEFAULT_VALUE_PID = new byte[]{0x08, 0x0c};

    //---Scene---
    public static byte[] SCENE_DELAY_PID = new byte[]{0x24};

    /**
     * Load_control
     **/
    public static byte[] LOAD_CONTROL_BEHAVIOR_PID = new byte[]{0x4a};

    /**
     * Smart_Functions
     **/
    public static byte[] REMOTE_BEHAVIOUR_PID = new byte[]{0x0b, 0x0c};

    /**
     * Versione minima da cui il dispositivo supporta Thermoregulation
     */
    public static final int MIN_VERSION_THERMOREGULATION = 101;

    /**
     * Versione minima da cui il dispositivo supporta Energy
     */
    public static final int MIN_VERSION_ENERGY_CONTROLLED_LOAD = 182;

    /**
     * This PID is one byte long, like SCENE_DELAY_PID and LOAD_CONTROL_BEHAVIOR_PID. Code that
     * always reads two bytes must not be given these.
     */
    public static byte[] RESEARCH_FRIENDSHIP_ENABLING_PID = new byte[]{0x42};

    /**
     * These contact and battery PIDs end in 0, with first bytes 0x36, 0x37, 0x3c, 0x3e and 0x40.
     */
    public static byte[] REED_CONTACT_ENABLING_PID = new byte[]{0x36, 0x00};

    public static byte[] EXT_CONTACT_ENABLING_PID = new byte[]{0x37, 0x00};

    public static byte[] EXT_CONTACT_NOTIFY_ENABLING_PID = new byte[]{0x3c, 0x00};

    public static byte[] REED_CONTACT_NOTIFY_ENABLING_PID = new byte[]{0x3e, 0x00};

    public static byte[] LOW_BATTERY_NOTIFY_ENABLING_PID = new byte[]{0x40, 0};

    /**
     * nuovo pid shutter by versione 200
     **/
    public static final int MIN_VERSION_REMOTE_ACTUATOR_ONOFF = 200;
}
