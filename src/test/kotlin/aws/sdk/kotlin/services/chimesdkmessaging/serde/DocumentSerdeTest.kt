/*
 * Round-trips three document types through their generated serialize and deserialize functions,
 * using JsonSerializer and JsonDeserializer. The written JSON gets an unknown nested member added
 * at the front before it is read back, so the check also covers skipping members that no
 * descriptor names. A second test shows that null members are not written, that nested empty
 * objects still are, and that enum values outside the model survive as Unknown.
 */
package aws.sdk.kotlin.services.chimesdkmessaging.serde

import aws.sdk.kotlin.services.chimesdkmessaging.model.AllowNotifications
import aws.sdk.kotlin.services.chimesdkmessaging.model.ChannelMembershipPreferences
import aws.sdk.kotlin.services.chimesdkmessaging.model.ElasticChannelConfiguration
import aws.sdk.kotlin.services.chimesdkmessaging.model.ExpirationCriterion
import aws.sdk.kotlin.services.chimesdkmessaging.model.ExpirationSettings
import aws.sdk.kotlin.services.chimesdkmessaging.model.PushNotificationPreferences
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import kotlin.test.Test
import kotlin.test.assertEquals

class DocumentSerdeTest {
    /**
     * Runs the given serialize function on a new JsonSerializer and returns the written bytes as
     * text. toByteArray flushes the generator first.
     */
    private fun <T> write(value: T, serialize: (Serializer, T) -> Unit): String =
        JsonSerializer().also { serialize(it, value) }.toByteArray().decodeToString()

    /** Writes [value], puts a member in front that no descriptor names, and reads the result back. */
    private fun <T> roundTrip(value: T, serialize: (Serializer, T) -> Unit, deserialize: (Deserializer) -> T): T {
        // substring(1) drops the leading { of the written object and adds an object start with an
        // unknown member and a comma. For example, {"A":1} becomes {"Unknown":{...},"A":1}. The
        // written value must have at least one member; if it were {}, this would leave a trailing
        // comma.
        val json = """{"Unknown":{"Nested":[1,{"Deeper":null}],"Flag":true},""" + write(value, serialize).substring(1)
        return deserialize(JsonDeserializer(json.encodeToByteArray()))
    }

    @Test
    fun documentsReadBackWhatTheyWriteAndSkipUnknownMembers() {
        val preferences = ChannelMembershipPreferences {
            pushNotifications = PushNotificationPreferences {
                allowNotifications = AllowNotifications.Filtered
                filterRule = """{"type":["urgent"]}"""
            }
        }
        // The filter rule is a JSON text held in a string, so it must come back unchanged as a
        // string.
        assertEquals(preferences, roundTrip(preferences, ::serializeChannelMembershipPreferencesDocument, ::deserializeChannelMembershipPreferencesDocument))

        val elastic = ElasticChannelConfiguration {
            maximumSubChannels = 10
            minimumMembershipPercentage = 25
            targetMembershipsPerSubChannel = 100
        }
        assertEquals(elastic, roundTrip(elastic, ::serializeElasticChannelConfigurationDocument, ::deserializeElasticChannelConfigurationDocument))

        val expiration = ExpirationSettings {
            expirationCriterion = ExpirationCriterion.LastMessageTimestamp
            expirationDays = 7
        }
        assertEquals(expiration, roundTrip(expiration, ::serializeExpirationSettingsDocument, ::deserializeExpirationSettingsDocument))
    }

    @Test
    fun nullMembersAreLeftOutAndUnlistedEnumValuesKept() {
        // An empty builder writes {}. A set but empty nested object is still written, as {}.
        assertEquals("{}", write(ChannelMembershipPreferences {}, ::serializeChannelMembershipPreferencesDocument))
        assertEquals("""{"PushNotifications":{}}""", write(ChannelMembershipPreferences { pushNotifications = PushNotificationPreferences {} }, ::serializeChannelMembershipPreferencesDocument))

        // FilterRule is null on the wire and must be read as absent. "SOME" is no known
        // AllowNotifications value, so it must be kept as Unknown("SOME").
        val read = deserializeChannelMembershipPreferencesDocument(
            JsonDeserializer("""{"PushNotifications":{"AllowNotifications":"SOME","FilterRule":null}}""".encodeToByteArray()),
        )
        assertEquals(PushNotificationPreferences { allowNotifications = AllowNotifications.Unknown("SOME") }, read.pushNotifications)
    }
}
