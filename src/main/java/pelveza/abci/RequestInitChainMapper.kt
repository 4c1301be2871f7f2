/*
 * Converts init-chain requests in both directions between the Kotlin RequestInitChain model and
 * the protobuf Types.RequestInitChain message. Scalar fields are copied directly, while time,
 * consensus parameters and validators go to their own mappers, so the two convert methods must
 * stay field-for-field mirrors of each other.
 */
package pelveza.abci

import com.google.protobuf.ByteString
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import google.protobuf.TimestampMapper
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import pelveza.types.ConsensusParamsMapper

@Suppress("unused")
object RequestInitChainMapper :
    ProtobufTypeMapper<RequestInitChain, Types.RequestInitChain> {

    /**
     * Descriptor and parser come straight from the generated protobuf class, which ties this
     * mapper to that exact message type.
     */
    override val descriptor: Descriptors.Descriptor = Types.RequestInitChain.getDescriptor()
    override val parser: Parser<Types.RequestInitChain> = Types.RequestInitChain.parser()

    override fun convert(obj: Types.RequestInitChain): RequestInitChain = RequestInitChain(
        time = TimestampMapper.convert(obj.time),
        chainId = obj.chainId,
        consensusParams = ConsensusParamsMapper.convert(obj.consensusParams),
        validators = obj.validatorsList.map { ValidatorUpdateMapper.convert(it) },
        appStateBytes = obj.appStateBytes.toByteArray(),
        initialHeight = obj.initialHeight,
    )

    override fun convert(obj: RequestInitChain): Types.RequestInitChain {
        val builder = Types.RequestInitChain.newBuilder()

        builder.time = TimestampMapper.convert(obj.time)
        builder.chainId = obj.chainId
        builder.consensusParams = ConsensusParamsMapper.convert(obj.consensusParams)
        // Validators are converted one by one in list order, and an empty list yields a message
        // with no validators.
        builder.addAllValidators(obj.validators.map { ValidatorUpdateMapper.convert(it) })
        builder.appStateBytes = ByteString.copyFrom(obj.appStateBytes)
        builder.initialHeight = obj.initialHeight

        return builder.build()
    }
}
