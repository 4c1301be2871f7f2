/*
 * Converts hashed parameters between the Kotlin HashedParams type and its protobuf message in both
 * directions, copying the block byte and gas limits field by field unchanged.
 */
package pelveza.types

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

import pelveza.types.Params.HashedParams as HashedParamsProto

object HashedParamsMapper :
    ProtobufTypeMapper<HashedParams, HashedParamsProto> {

    override val descriptor: Descriptors.Descriptor = HashedParamsProto.getDescriptor()
    override val parser: Parser<HashedParamsProto> = HashedParamsProto.parser()

    override fun convert(obj: HashedParamsProto): HashedParams = HashedParams(
        obj.blockMaxBytes,
        obj.blockMaxGas,
    )

    /**
     * A fresh builder gets just these two fields before build produces the immutable message.
     */
    override fun convert(obj: HashedParams): HashedParamsProto = HashedParamsProto.newBuilder().also {
        it.blockMaxBytes = obj.blockMaxBytes
        it.blockMaxGas = obj.blockMaxGas
    }.build()
}
