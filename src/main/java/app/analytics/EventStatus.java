/*
 * Enumerates seven outcomes of logging an event: recorded, failed, delayed, disabled, or rejected
 * by a count limit.
 */
package app.analytics;

public enum EventStatus {
    kFlurryEventFailed,
    kFlurryEventRecorded,
    kFlurryEventUniqueCountExceeded,
    kFlurryEventParamsCountExceeded,
    kFlurryEventLogCountExceeded,
    kFlurryEventLoggingDelayed,
    kFlurryEventAnalyticsDisabled;
}
