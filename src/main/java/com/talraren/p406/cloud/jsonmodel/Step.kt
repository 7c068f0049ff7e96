package com.talraren.p406.cloud.jsonmodel

/**
 * Holds home view, gateway provisioning, setup progress, test outcome and admin visibility states
 * in one enum. Adding or moving constants changes their ordinals and compareTo order.
 */
enum class Step {
    /**
     * Home con visualizzati gli Ambienti
     */
    HOME_AMBIENTI,

    /**
     * Home con visualizzati i Devices
     */
    HOME_DISPOSITIVI,

    /**
     * Home senza GW provisioning
     */
    GW_NO_PROVISIONING,

    /**
     * Home con Provisioning Base
     */
    GW_PROVISIONING_BASE,

    /**
     * Home con Provisioning Avanzato
     */
    GW_PROVISIONING_AVANZATO,

    /**
     * Wifi Configurato
     */
    WIFI_CONFIGURATO,

    /**
     * ConfDoc inviato
     */
    CONFDOC_INVIATO,

    /**
     * DB Impianto Trasferiti
     */
    DB_IMPIANTO_TRASFERITI,

    /**
     * Test non Eseguiti
     */
    TEST_NON_ESEGUITI,

    /**
     * Test Mesh Eseguito
     */
    TEST_MESH_ESEGUITO,

    /**
     * Test Radio Eseguito
     */
    TEST_RADIO_ESEGUITO,

    /**
     * Test Connettività Eseguito
     */
    TEST_CONN_ESEGUITO,

    /**
     * Test Connettività NonEseguito per dati non inviati
     */
    TEST_CONN_NO_DATA_SENT,

    /**
     * Test Connettività NonEseguito per Cloud non raggiungibile
     */
    TEST_CONN_CLOUD_UNREACHABLE,

    /**
     * Test Connettività NonEseguito per Wifi non Connesso
     */
    TEST_CONN_WIFI_NOT_CONNECTED,

    /**
     * Test Connettività NonEseguito per Wifi non configurato
     */
    TEST_CONN_WIFI_NOT_CONFIGURED,

    /**
     * Admin non mostrato
     */
    ADMIN_NON_MOSTRATO,

    /**
     * Admin mostrato
     */
    ADMIN_MOSTRATO
}
