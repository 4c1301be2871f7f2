/*
 * Models the empty protobuf message cosmos.gov.v1.MsgDepositResponse for kotlinx.serialization. A
 * ProtobufMapperEncoder or ProtobufMapperDecoder goes through MsgDepositResponseMapper, which
 * converts to and from the Java protobuf type Tx.MsgDepositResponse. Every other format uses the
 * kotlinx-generated serializer.
 */
package cosmos.gov.v1

import kotlinx.serialization.KSerializer
import kotlinx.serialization.KeepGeneratedSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

import kr.jadekim.protobuf.kotlinx.ProtobufMapperDecoder
import kr.jadekim.protobuf.kotlinx.ProtobufMapperEncoder

@KeepGeneratedSerializer
@Serializable(with = MsgDepositResponse.KotlinxSerializer::class)
@SerialName("cosmos.gov.v1.MsgDepositResponse")
class MsgDepositResponse {


    object KotlinxSerializer : KSerializer<MsgDepositResponse> {

        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: MsgDepositResponse) {
            if (encoder is ProtobufMapperEncoder) {
                return encoder.encodeValue(MsgDepositResponseMapper.serialize(value))
            }

            return delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): MsgDepositResponse {
            // The bytes read here go whole to the mapper, so nothing is decoded element by element
            // on this path.
            if (decoder is ProtobufMapperDecoder) {
                return MsgDepositResponseMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }

    }

}
