/*
 * Declares the Kotlin form of the broadcast response, holding one TxResponse at protobuf field 1,
 * with a custom kotlinx serializer. That serializer sends protobuf-mapper encoders and decoders
 * through BroadcastTxResponseMapper and every other format through the plugin-generated
 * serializer.
 */
package cosmos.tx.v1beta1

import cosmos.base.abci.v1beta1.TxResponse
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

@KeepGeneratedSerializer
@Serializable(with = BroadcastTxResponse.KotlinxSerializer::class)
@SerialName("cosmos.tx.v1beta1.BroadcastTxResponse")
data class BroadcastTxResponse(
    @ProtobufIndex(1)
    val txResponse: TxResponse,
) {


    object KotlinxSerializer : KSerializer<BroadcastTxResponse> {

        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: BroadcastTxResponse) {
            // With the protobuf mapper, the whole message is encoded as one value produced by the
            // mapper rather than field by field.
            if (encoder is ProtobufMapperEncoder) {
                return encoder.encodeValue(BroadcastTxResponseMapper.serialize(value))
            }
            return delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): BroadcastTxResponse {
            // Mirrors serialize: on the mapper path it reads a byte array and rebuilds the object
            // through the mapper.
            if (decoder is ProtobufMapperDecoder) {
                return BroadcastTxResponseMapper.deserialize(decoder.decodeByteArray())
            }
            return delegator.deserialize(decoder)
        }
    }
}
