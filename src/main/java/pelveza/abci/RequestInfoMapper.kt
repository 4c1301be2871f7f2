/*
 * Copies RequestInfo field by field between the Kotlin class and the protobuf Types.RequestInfo,
 * in both directions.
 */
package pelveza.abci

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.util.asJavaType
import kr.jadekim.protobuf.util.asKotlinType

object RequestInfoMapper : ProtobufTypeMapper<RequestInfo, Types.RequestInfo> {

    override val descriptor: Descriptors.Descriptor = Types.RequestInfo.getDescriptor()

    override val parser: Parser<Types.RequestInfo> = Types.RequestInfo.parser()

    override fun convert(obj: Types.RequestInfo): RequestInfo {
        return RequestInfo(
                version = obj.getVersion(),
                blockVersion = obj.getBlockVersion().asKotlinType,
                p2PVersion = obj.getP2PVersion().asKotlinType,
                abciVersion = obj.getAbciVersion())
    }

    override fun convert(obj: RequestInfo): Types.RequestInfo {
        // Only the fields set here are encoded, so a field added to RequestInfo but not set on the
        // builder is left at its protobuf default.
        return Types.RequestInfo.newBuilder()
            .setVersion(obj.version)
            .setBlockVersion(obj.blockVersion.asJavaType)
            .setP2PVersion(obj.p2PVersion.asJavaType)
            .setAbciVersion(obj.abciVersion)
            .build()
    }
}
