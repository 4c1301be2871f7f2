/*
 * Holds the command-line settings for one RPC method, including alias lists, a map of flag options
 * and a list of positional arguments, and picks the encoding path by format: protobuf mapper
 * encoders and decoders use RpcCommandOptionsMapper, and all other formats use the generated
 * serializer.
 */
package cosmos.autocli.v1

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
 * Field numbers run from 1 to 12 in declaration order.
 */
@KeepGeneratedSerializer
@Serializable(with = RpcCommandOptions.KotlinxSerializer::class)
@SerialName("cosmos.autocli.v1.RpcCommandOptions")
data class RpcCommandOptions(
    @ProtobufIndex(1)
    val rpcMethod: String,
    @ProtobufIndex(2)
    val use: String,
    @ProtobufIndex(3)
    val long: String,
    @ProtobufIndex(4)
    val short: String,
    @ProtobufIndex(5)
    val example: String,
    @ProtobufIndex(6)
    val alias: List<String>,
    @ProtobufIndex(7)
    val suggestFor: List<String>,
    @ProtobufIndex(8)
    val deprecated: String,
    @ProtobufIndex(9)
    val version: String,
    @ProtobufIndex(10)
    val flagOptions: Map<String, FlagOptions>,
    @ProtobufIndex(11)
    val positionalArgs: List<PositionalArgDescriptor>,
    @ProtobufIndex(12)
    val skip: Boolean,
) {

    /**
     * On the generated path, nested FlagOptions and PositionalArgDescriptor values are written by
     * their own KotlinxSerializer objects, while on the mapper path the whole message goes through
     * the mapper at once.
     */
    object KotlinxSerializer : KSerializer<RpcCommandOptions> {

        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: RpcCommandOptions) {
            // Protobuf mapper encoders take the mapper's bytes; other formats use the delegator.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(RpcCommandOptionsMapper.serialize(value))
                return
            }
            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): RpcCommandOptions {
            // The mapper decoder supplies the full message as one byte array, so nested values are
            // parsed along with it instead of being read field by field.
            if (decoder is ProtobufMapperDecoder) {
                return RpcCommandOptionsMapper.deserialize(decoder.decodeByteArray())
            }
            return delegator.deserialize(decoder)
        }
    }
}
