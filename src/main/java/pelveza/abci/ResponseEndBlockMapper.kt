/*
 * Converts ResponseEndBlock between its Kotlin and protobuf forms by handing each nested part to
 * its own mapper: ValidatorUpdateMapper, ConsensusParamsMapper and EventMapper. Both lists are
 * mapped element by element, so their order is kept.
 */
package pelveza.abci

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

import pelveza.types.ConsensusParamsMapper

object ResponseEndBlockMapper : ProtobufTypeMapper<ResponseEndBlock, pelveza.abci.Types.ResponseEndBlock> {

    override val descriptor: Descriptors.Descriptor = pelveza.abci.Types.ResponseEndBlock.getDescriptor()

    override val parser: Parser<pelveza.abci.Types.ResponseEndBlock> = pelveza.abci.Types.ResponseEndBlock.parser()

    override fun convert(obj: pelveza.abci.Types.ResponseEndBlock): ResponseEndBlock {
        return ResponseEndBlock(
            validatorUpdates = obj.validatorUpdatesList.map { ValidatorUpdateMapper.convert(it) },
            consensusParamUpdates = ConsensusParamsMapper.convert(obj.consensusParamUpdates),
            events = obj.eventsList.map { EventMapper.convert(it) }
        )
    }

    override fun convert(obj: ResponseEndBlock): pelveza.abci.Types.ResponseEndBlock {
        return pelveza.abci.Types.ResponseEndBlock.newBuilder()
            .apply {
                addAllValidatorUpdates(obj.validatorUpdates.map { ValidatorUpdateMapper.convert(it) })
                // Setting the field marks it present, so an unset field read in becomes an
                // explicitly empty one on the way back.
                consensusParamUpdates = ConsensusParamsMapper.convert(obj.consensusParamUpdates)
                addAllEvents(obj.events.map { EventMapper.convert(it) })
            }
            .build()
    }

}
