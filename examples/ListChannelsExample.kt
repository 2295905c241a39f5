// A short example: lists the seeded app instance's channels and describes one membership.
// Run it against the service stand-in (see the README): its argument is the endpoint URL.
package examples

import aws.sdk.kotlin.services.chimesdkmessaging.ChimeSdkMessagingClient
import aws.sdk.kotlin.services.chimesdkmessaging.model.ChannelPrivacy
import aws.sdk.kotlin.services.chimesdkmessaging.model.DescribeChannelMembershipRequest
import aws.sdk.kotlin.services.chimesdkmessaging.model.ListChannelsRequest

/**
 * Takes the endpoint from the first argument; when there is none, requireNotNull throws
 * IllegalArgumentException with the usage text before any client is created.
 */
fun main(args: Array<String>) {
    val endpoint = requireNotNull(args.firstOrNull()) { "usage: ListChannelsExample <endpoint URL, e.g. http://127.0.0.1:8080>" }
    val client = ChimeSdkMessagingClient(endpoint)
    val appInstance = "arn:example:messaging:local:000000000000:app-instance/demo"
    val alice = "$appInstance/user/alice"

    // Makes one listChannels call per privacy value, Public first and then Private, each as the
    // bearer alice, so the output lists public channels before private ones.
    for (channelPrivacy in listOf(ChannelPrivacy.Public, ChannelPrivacy.Private)) {
        val response = client.listChannels(ListChannelsRequest {
            appInstanceArn = appInstance
            chimeBearer = alice
            privacy = channelPrivacy
        })
        // A response with a null channel list prints nothing for that pass; privacy and mode print
        // their wire strings, and a missing field prints as null.
        for (channel in response.channels.orEmpty()) {
            println("${channel.privacy?.value} ${channel.mode?.value} ${channel.name}: ${channel.channelArn}")
        }
    }

    // Each field below is read through safe calls, so a null membership or a missing field prints
    // "null" instead of throwing.
    val membership = client.describeChannelMembership(DescribeChannelMembershipRequest {
        channelArn = "$appInstance/channel/general"
        memberArn = "$appInstance/user/bob"
        chimeBearer = alice
    }).channelMembership
    println("${membership?.member?.arn} is a ${membership?.type?.value} member of ${membership?.channelArn}, " +
        "invited by ${membership?.invitedBy?.arn} at ${membership?.createdTimestamp}")
}
