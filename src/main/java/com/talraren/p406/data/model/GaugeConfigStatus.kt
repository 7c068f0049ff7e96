/*
 * Records which energy gauges already exist and answers, for each state, whether another gauge can
 * be configured, which application type it may take, and whether the state may be sent to the
 * gateway.
 */
package com.talraren.p406.data.model

enum class GaugeConfigStatus {
    NoGaugeFound,
    Consumption,
    ProductionOnly,
    ExchangeOnly,
    AllOk;

    companion object {
        /**
         * Each JvmName'd companion function only forwards to the extension below it, giving Java
         * callers a plain static method.
         */
        @JvmName("canBeConfiguredWithOf") fun canBeConfiguredWith(receiver: GaugeConfigStatus, applicationType: ApplicationType) = receiver.canBeConfiguredWith(applicationType)
        fun GaugeConfigStatus.canBeConfiguredWith(
            applicationType: ApplicationType,
        ): Boolean = when (this) {
            NoGaugeFound -> true
            AllOk, Consumption -> false
            // The partial states accept only the missing counterpart. ProductionOnly allows
            // Energy_Exchange, ExchangeOnly allows Energy_Production, and NoGaugeFound accepts any
            // type.
            ProductionOnly -> applicationType == ApplicationType.Energy_Exchange
            ExchangeOnly -> applicationType == ApplicationType.Energy_Production
        }

        @JvmName("canBeConfiguredOf") fun canBeConfigured(receiver: GaugeConfigStatus) = receiver.canBeConfigured()
        fun GaugeConfigStatus.canBeConfigured(): Boolean = when (this) {
            NoGaugeFound, ProductionOnly, ExchangeOnly -> true
            else -> false
        }

        @JvmName("canBeSentToGatewayOf") fun canBeSentToGateway(receiver: GaugeConfigStatus) = receiver.canBeSentToGateway()
        fun GaugeConfigStatus.canBeSentToGateway(): Boolean = when (this) {
            NoGaugeFound, AllOk, Consumption -> true
            else -> false
        }
    }
}
