/*
 * Converts between ValidatorUpdate and the protobuf Types.ValidatorUpdate message, leaving the key
 * to PublicKeyMapper and copying power unchanged.
 */
package pelveza.abci

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

import pelveza.crypto.PublicKeyMapper

object ValidatorUpdateMapper : ProtobufTypeMapper<ValidatorUpdate, Types.ValidatorUpdate> {
    override val parser: Parser<Types.ValidatorUpdate> = Types.ValidatorUpdate.parser()
    override val descriptor: Descriptors.Descriptor = Types.ValidatorUpdate.getDescriptor()

    override fun convert(obj: Types.ValidatorUpdate): ValidatorUpdate {
        // Both directions call PublicKeyMapper.convert, so the key's mapping rules live there and
        // any change to them affects this message too.
        return ValidatorUpdate(
            PublicKeyMapper.convert(obj.pubKey),
            obj.power
        )
    }

    override fun convert(obj: ValidatorUpdate): Types.ValidatorUpdate {
        return Types.ValidatorUpdate.newBuilder()
            .setPubKey(PublicKeyMapper.convert(obj.pubKey))
            .setPower(obj.power)
            .build()
    }
}
