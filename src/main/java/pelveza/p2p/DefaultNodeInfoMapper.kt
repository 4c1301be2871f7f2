/*
 * Converts node info field by field, in both directions, between the Kotlin DefaultNodeInfo class
 * and the protobuf Types.DefaultNodeInfo message. The nested protocol version goes through
 * ProtocolVersionMapper and the other section through DefaultNodeInfoOtherMapper, so changes to
 * those nested shapes belong in those mappers.
 */
package pelveza.p2p

import com.google.protobuf.ByteString
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

public object DefaultNodeInfoMapper : ProtobufTypeMapper<DefaultNodeInfo, Types.DefaultNodeInfo> {

    override val descriptor: Descriptors.Descriptor = Types.DefaultNodeInfo.getDescriptor()

    override val parser: Parser<Types.DefaultNodeInfo> = Types.DefaultNodeInfo.parser()

    override fun convert(obj: Types.DefaultNodeInfo): DefaultNodeInfo {
        // toByteArray copies the channels out of the message's immutable ByteString, so the Kotlin
        // object owns its own array.
        return DefaultNodeInfo(
            protocolVersion = ProtocolVersionMapper.convert(obj.protocolVersion),
            defaultNodeId = obj.defaultNodeId,
            listenAddr = obj.listenAddr,
            network = obj.network,
            version = obj.version,
            channels = obj.channels.toByteArray(),
            moniker = obj.moniker,
            other = DefaultNodeInfoOtherMapper.convert(obj.other)
        )
    }

    override fun convert(obj: DefaultNodeInfo): Types.DefaultNodeInfo {
        // ByteString.copyFrom takes a copy of channels, so later edits to the Kotlin array do not
        // change the built message.
        return Types.DefaultNodeInfo.newBuilder()
            .setProtocolVersion(ProtocolVersionMapper.convert(obj.protocolVersion))
            .setDefaultNodeId(obj.defaultNodeId)
            .setListenAddr(obj.listenAddr)
            .setNetwork(obj.network)
            .setVersion(obj.version)
            .setChannels(ByteString.copyFrom(obj.channels))
            .setMoniker(obj.moniker)
            .setOther(DefaultNodeInfoOtherMapper.convert(obj.other))
            .build()
    }

}
