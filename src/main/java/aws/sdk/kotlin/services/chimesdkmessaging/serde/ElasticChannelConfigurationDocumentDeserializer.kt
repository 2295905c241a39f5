/*
 * Reads a JSON object into an ElasticChannelConfiguration. Three integer field descriptors are
 * registered on an object descriptor. The deserializer then walks the object's members in whatever
 * order they arrive and sends each matched index to the matching builder property. Once the object
 * ends, the builder is corrected and built.
 */
package aws.sdk.kotlin.services.chimesdkmessaging.serde

import aws.sdk.kotlin.services.chimesdkmessaging.model.ElasticChannelConfiguration
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeElasticChannelConfigurationDocument(deserializer: Deserializer): ElasticChannelConfiguration {
    val builder = ElasticChannelConfiguration.Builder()
    val MAXIMUMSUBCHANNELS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("MaximumSubChannels"))
    val MINIMUMMEMBERSHIPPERCENTAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("MinimumMembershipPercentage"))
    val TARGETMEMBERSHIPSPERSUBCHANNEL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("TargetMembershipsPerSubChannel"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MAXIMUMSUBCHANNELS_DESCRIPTOR)
        field(MINIMUMMEMBERSHIPPERCENTAGE_DESCRIPTOR)
        field(TARGETMEMBERSHIPSPERSUBCHANNEL_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                MAXIMUMSUBCHANNELS_DESCRIPTOR.index -> builder.maximumSubChannels = deserializeInt()
                MINIMUMMEMBERSHIPPERCENTAGE_DESCRIPTOR.index -> builder.minimumMembershipPercentage = deserializeInt()
                TARGETMEMBERSHIPSPERSUBCHANNEL_DESCRIPTOR.index -> builder.targetMembershipsPerSubChannel = deserializeInt()
                // findNextFieldIndex yields null when no members remain, which ends the loop; an
                // unrecognised name goes to else, where skipValue consumes its value so the next
                // lookup starts at a member boundary.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Runs only after the whole object is consumed, so it sees every property the loop set and any
    // left unset because the JSON omitted them.
    builder.correctErrors()
    return builder.build()
}
