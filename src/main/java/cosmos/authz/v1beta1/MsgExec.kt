/*
 * Holds a grantee string and a list of google.protobuf.Any messages, with the indices given by
 * @ProtobufIndex. The nested KotlinxSerializer sends protobuf mapper encoders and decoders through
 * MsgExecMapper. It sends any other format to the plugin-generated serializer, so those formats
 * use the class's own field layout rather than the mapper's bytes.
 */
package cosmos.authz.v1beta1

import google.protobuf.Any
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
@Serializable(with = MsgExec.KotlinxSerializer::class)
@SerialName("cosmos.authz.v1beta1.MsgExec")
data class MsgExec(
    @ProtobufIndex(1) val grantee: String,
    @ProtobufIndex(2) val msgs: List<Any>,
) {

    // Uses the protobuf mapper for protobuf encoders/decoders, the delegator otherwise.
    object KotlinxSerializer : KSerializer<MsgExec> {
        private val delegator = generatedSerializer()
        /**
         * Reusing the generated descriptor keeps the serial name and element list the same
         * whichever branch runs.
         */
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: MsgExec) {
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(MsgExecMapper.serialize(value))
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): MsgExec {
            return if (decoder is ProtobufMapperDecoder) {
                MsgExecMapper.deserialize(decoder.decodeByteArray())
            } else {
                delegator.deserialize(decoder)
            }
        }
    }
}
