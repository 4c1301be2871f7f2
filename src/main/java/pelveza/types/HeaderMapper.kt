/*
 * Converts block headers between the Header model and the protobuf Types.Header message in both
 * directions. Version, time and last block ID are handed to ConsensusMapper, TimestampMapper and
 * BlockIDMapper, while each hash and the proposer address move between ByteString and ByteArray by
 * copying.
 */
package pelveza.types

import com.google.protobuf.ByteString
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import google.protobuf.TimestampMapper
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import pelveza.version.ConsensusMapper

object HeaderMapper : ProtobufTypeMapper<Header, Types.Header> {

    /**
     * Descriptor and parser come from the generated Types.Header class to satisfy the
     * ProtobufTypeMapper interface.
     */
    override val descriptor: Descriptors.Descriptor = Types.Header.getDescriptor()
    override val parser: Parser<Types.Header> = Types.Header.parser()

    override fun convert(obj: Types.Header): Header {
        // Arguments are positional, so their order must match the Header constructor's parameters;
        // toByteArray gives each field its own copy of the bytes.
        return Header(
            ConsensusMapper.convert(obj.version),
            obj.chainId,
            obj.height,
            TimestampMapper.convert(obj.time),
            BlockIDMapper.convert(obj.lastBlockId),
            obj.lastCommitHash.toByteArray(),
            obj.dataHash.toByteArray(),
            obj.validatorsHash.toByteArray(),
            obj.nextValidatorsHash.toByteArray(),
            obj.consensusHash.toByteArray(),
            obj.appHash.toByteArray(),
            obj.lastResultsHash.toByteArray(),
            obj.evidenceHash.toByteArray(),
            obj.proposerAddress.toByteArray()
        )
    }

    override fun convert(obj: Header): Types.Header {
        return Types.Header.newBuilder().apply {
            version = ConsensusMapper.convert(obj.version)
            chainId = obj.chainId
            height = obj.height
            time = TimestampMapper.convert(obj.time)
            lastBlockId = BlockIDMapper.convert(obj.lastBlockId)
            // ByteString.copyFrom copies the array, so later changes to the Header's arrays do not
            // reach the built message.
            lastCommitHash = ByteString.copyFrom(obj.lastCommitHash)
            dataHash = ByteString.copyFrom(obj.dataHash)
            validatorsHash = ByteString.copyFrom(obj.validatorsHash)
            nextValidatorsHash = ByteString.copyFrom(obj.nextValidatorsHash)
            consensusHash = ByteString.copyFrom(obj.consensusHash)
            appHash = ByteString.copyFrom(obj.appHash)
            lastResultsHash = ByteString.copyFrom(obj.lastResultsHash)
            evidenceHash = ByteString.copyFrom(obj.evidenceHash)
            proposerAddress = ByteString.copyFrom(obj.proposerAddress)
        }.build()
    }

}
