/*
 * Converts evidence parameters between the Kotlin EvidenceParams type and its generated protobuf
 * message in both directions, copying the block-count and byte limits directly and passing the
 * duration through DurationMapper each way.
 */
package pelveza.types

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import google.protobuf.DurationMapper

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

import pelveza.types.Params.EvidenceParams as EvidenceParamsProto

object EvidenceParamsMapper :
    ProtobufTypeMapper<EvidenceParams, EvidenceParamsProto> {

    override val descriptor: Descriptors.Descriptor = EvidenceParamsProto.getDescriptor()
    override val parser: Parser<EvidenceParamsProto> = EvidenceParamsProto.parser()

    /**
     * Arguments are positional, so their order must match the EvidenceParams constructor: block
     * count, then duration, then byte limit.
     */
    override fun convert(obj: EvidenceParamsProto): EvidenceParams = EvidenceParams(
        obj.maxAgeNumBlocks,
        DurationMapper.convert(obj.maxAgeDuration),
        obj.maxBytes,
    )

    override fun convert(obj: EvidenceParams): EvidenceParamsProto = EvidenceParamsProto.newBuilder().also {
        it.maxAgeNumBlocks = obj.maxAgeNumBlocks
        it.maxAgeDuration = DurationMapper.convert(obj.maxAgeDuration)
        it.maxBytes = obj.maxBytes
    }.build()
}
