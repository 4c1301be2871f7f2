/*
 * Converts GrantQueueItem to and from the generated Authz.GrantQueueItem message by copying its
 * repeated message type URL strings.
 */
package cosmos.authz.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object GrantQueueItemMapper : ProtobufTypeMapper<GrantQueueItem, Authz.GrantQueueItem> {

    override val descriptor: Descriptors.Descriptor = Authz.GrantQueueItem.getDescriptor()
    override val parser: Parser<Authz.GrantQueueItem> = Authz.GrantQueueItem.parser()

    override fun convert(obj: Authz.GrantQueueItem): GrantQueueItem {
        return GrantQueueItem(
            msgTypeUrls = obj.msgTypeUrlsList.map { it },
        )
    }

    override fun convert(obj: GrantQueueItem): Authz.GrantQueueItem {
        val builder = Authz.GrantQueueItem.newBuilder()

        return builder
            .addAllMsgTypeUrls(obj.msgTypeUrls.map { it })
            .build()
    }
}
