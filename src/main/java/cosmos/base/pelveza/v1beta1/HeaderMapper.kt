/*
 * Converts between the Kotlin Header data class and the protobuf-generated Types.Header, in both
 * directions. Nested messages go through their own mappers (ConsensusMapper, TimestampMapper and
 * BlockIDMapper). Hash fields move between ByteString and ByteArray, and scalar fields are copied
 * unchanged. The descriptor and parser give the mapper framework the schema and parser of the
 * generated message.
 */
package cosmos.base.pelveza.v1beta1

import com.google.protobuf.ByteString
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import google.protobuf.TimestampMapper

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

import pelveza.types.BlockIDMapper
import pelveza.version.ConsensusMapper

public object HeaderMapper : ProtobufTypeMapper<Header, Types.Header> {

  override val descriptor: Descriptors.Descriptor = Types.Header.getDescriptor()

  override val parser: Parser<Types.Header> = Types.Header.parser()

  /**
   * Protobuf getters return default values for unset fields, so an unset hash field becomes an
   * empty array here rather than null. toByteArray returns a fresh copy, so the resulting Header
   * does not share storage with the message.
   */
  override fun convert(obj: Types.Header): Header = Header(
    version = ConsensusMapper.convert(obj.version),
    chainId = obj.chainId,
    height = obj.height,
    time = TimestampMapper.convert(obj.time),
    lastBlockId = BlockIDMapper.convert(obj.lastBlockId),
    lastCommitHash = obj.lastCommitHash.toByteArray(),
    dataHash = obj.dataHash.toByteArray(),
    validatorsHash = obj.validatorsHash.toByteArray(),
    nextValidatorsHash = obj.nextValidatorsHash.toByteArray(),
    consensusHash = obj.consensusHash.toByteArray(),
    appHash = obj.appHash.toByteArray(),
    lastResultsHash = obj.lastResultsHash.toByteArray(),
    evidenceHash = obj.evidenceHash.toByteArray(),
    proposerAddress = obj.proposerAddress
  )

  /**
   * ByteString.copyFrom copies each array, so later changes to the Header's arrays do not alter
   * the built message.
   */
  override fun convert(obj: Header): Types.Header = Types.Header.newBuilder().apply {
    version = ConsensusMapper.convert(obj.version)
    chainId = obj.chainId
    height = obj.height
    time = TimestampMapper.convert(obj.time)
    lastBlockId = BlockIDMapper.convert(obj.lastBlockId)
    lastCommitHash = ByteString.copyFrom(obj.lastCommitHash)
    dataHash = ByteString.copyFrom(obj.dataHash)
    validatorsHash = ByteString.copyFrom(obj.validatorsHash)
    nextValidatorsHash = ByteString.copyFrom(obj.nextValidatorsHash)
    consensusHash = ByteString.copyFrom(obj.consensusHash)
    appHash = ByteString.copyFrom(obj.appHash)
    lastResultsHash = ByteString.copyFrom(obj.lastResultsHash)
    evidenceHash = ByteString.copyFrom(obj.evidenceHash)
    proposerAddress = obj.proposerAddress
  }.build()

}
