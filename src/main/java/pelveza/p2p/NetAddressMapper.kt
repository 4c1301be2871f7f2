/*
 * Converts NetAddress to and from the protobuf Types.NetAddress, and NetAddress.KotlinxSerializer
 * relies on this for the binary form.
 */
package pelveza.p2p

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.util.asJavaType
import kr.jadekim.protobuf.util.asKotlinType

public object NetAddressMapper : ProtobufTypeMapper<NetAddress, Types.NetAddress> {

    override val descriptor: Descriptors.Descriptor = Types.NetAddress.getDescriptor()

    override val parser: Parser<Types.NetAddress> = Types.NetAddress.parser()

    /**
     * asKotlinType here and asJavaType below convert the port between the message's Java-side
     * value and the Kotlin UInt, so the two calls must stay paired.
     */
    override fun convert(obj: Types.NetAddress): NetAddress {
        return NetAddress(
            id = obj.id,
            ip = obj.ip,
            port = obj.port.asKotlinType
        )
    }

    override fun convert(obj: NetAddress): Types.NetAddress {
        return Types.NetAddress.newBuilder()
            .setId(obj.id)
            .setIp(obj.ip)
            .setPort(obj.port.asJavaType)
            .build()
    }

}
