/*
 * Writes an ElasticChannelConfiguration as a JSON object whose three integer members use the names
 * the matching deserializer reads. The descriptors are rebuilt on each call and registered on an
 * object descriptor, which serializeStruct uses to frame the object.
 */
package aws.sdk.kotlin.services.chimesdkmessaging.serde

import aws.sdk.kotlin.services.chimesdkmessaging.model.ElasticChannelConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeElasticChannelConfigurationDocument(serializer: Serializer, input: ElasticChannelConfiguration) {
    val MAXIMUMSUBCHANNELS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("MaximumSubChannels"))
    val MINIMUMMEMBERSHIPPERCENTAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("MinimumMembershipPercentage"))
    val TARGETMEMBERSHIPSPERSUBCHANNEL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("TargetMembershipsPerSubChannel"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MAXIMUMSUBCHANNELS_DESCRIPTOR)
        field(MINIMUMMEMBERSHIPPERCENTAGE_DESCRIPTOR)
        field(TARGETMEMBERSHIPSPERSUBCHANNEL_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Members are written in a different order from their registration, with target before
        // minimum; the deserializer matches by name, so this order does not affect reading the
        // object back.
        field(MAXIMUMSUBCHANNELS_DESCRIPTOR, input.maximumSubChannels)
        field(TARGETMEMBERSHIPSPERSUBCHANNEL_DESCRIPTOR, input.targetMembershipsPerSubChannel)
        field(MINIMUMMEMBERSHIPPERCENTAGE_DESCRIPTOR, input.minimumMembershipPercentage)
    }
}
