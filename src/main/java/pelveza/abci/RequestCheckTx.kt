/*
 * Models a CheckTx request as a transaction byte array plus a CheckTxType, with a serializer that
 * picks one of two paths. Under the protobuf mapper encoder or decoder the whole value becomes
 * protobuf bytes through RequestCheckTxMapper. Under any other kotlinx format the plugin-generated
 * serializer handles it field by field.
 */
package pelveza.abci

import kotlinx.serialization.KSerializer
import kotlinx.serialization.KeepGeneratedSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kr.jadekim.protobuf.annotation.ProtobufIndex
import kr.jadekim.protobuf.kotlinx.ProtobufMapperDecoder
import kr.jadekim.protobuf.kotlinx.ProtobufMapperEncoder

/**
 * The ProtobufIndex values 1 and 2 give the protobuf field numbers for tx and type.
 */
@KeepGeneratedSerializer
@Serializable(with = RequestCheckTx.KotlinxSerializer::class)
@SerialName("pelveza.abci.RequestCheckTx")
data class RequestCheckTx(
    @ProtobufIndex(index = 1) val tx: ByteArray,
    @ProtobufIndex(index = 2) val type: CheckTxType,
) {


    object KotlinxSerializer : KSerializer<RequestCheckTx> {

        override val descriptor: SerialDescriptor
        private val delegator: KSerializer<RequestCheckTx>

        /**
         * delegator has to be assigned first because descriptor is read from it, and
         * generatedSerializer() returns the plugin serializer rather than this object, so
         * delegating to it cannot recurse.
         */
        init {
            delegator = generatedSerializer()
            descriptor = delegator.descriptor
        }

        override fun serialize(encoder: Encoder, value: RequestCheckTx) {
            // For example, a RequestCheckTx written through a ProtobufMapperEncoder becomes one
            // encoded value of mapper-produced bytes, while JSON output takes the else branch.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(value = RequestCheckTxMapper.serialize(obj = value))
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): RequestCheckTx {
            if (decoder is ProtobufMapperDecoder) {
                // The decoder hands over the whole message as one byte array, and the mapper
                // parses it back into the Kotlin type.
                return RequestCheckTxMapper.deserialize(bytes = decoder.decodeByteArray())
            }
            return delegator.deserialize(decoder)
        }
    }
}
