/*
 * Converts ABCI requests between the Kotlin Request wrapper and the protobuf Types.Request
 * message, in both directions. Each direction works out which one-of case is set and hands that
 * case's payload to its own per-case mapper, such as RequestEchoMapper. Going from protobuf to
 * Kotlin, the code finds a conversion lambda by the message's active field number. Going the other
 * way, it matches on the runtime type of Request.value. The descriptor and parser expose the
 * message schema and the wire parser that ProtobufTypeMapper expects.
 */
package pelveza.abci

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

/**
 * Stateless singleton, so both convert overloads can be called from any caller without setup.
 */
object RequestMapper : ProtobufTypeMapper<Request, Types.Request> {
    override val descriptor: Descriptors.Descriptor = Types.Request.getDescriptor()

    override val parser: Parser<Types.Request> = Types.Request.parser()

    override fun convert(obj: Types.Request): Request {
        // The entries are lambdas so that only the one case actually set gets converted. Protobuf
        // getters for unset message fields return default instances, so converting every case
        // eagerly would do wasted work. The map is rebuilt on every call.
        val valueConverterMap = mapOf<Int, () -> Request.ValueOneOf>(
            Types.Request.ECHO_FIELD_NUMBER to { Request.ValueOneOf.Echo(RequestEchoMapper.convert(obj.echo)) },
            Types.Request.FLUSH_FIELD_NUMBER to { Request.ValueOneOf.Flush(RequestFlushMapper.convert(obj.flush)) },
            Types.Request.INFO_FIELD_NUMBER to { Request.ValueOneOf.Info(RequestInfoMapper.convert(obj.info)) },
            Types.Request.INIT_CHAIN_FIELD_NUMBER to { Request.ValueOneOf.InitChain(RequestInitChainMapper.convert(obj.initChain)) },
            Types.Request.QUERY_FIELD_NUMBER to { Request.ValueOneOf.Query(RequestQueryMapper.convert(obj.query)) },
            Types.Request.BEGIN_BLOCK_FIELD_NUMBER to { Request.ValueOneOf.BeginBlock(RequestBeginBlockMapper.convert(obj.beginBlock)) },
            Types.Request.CHECK_TX_FIELD_NUMBER to { Request.ValueOneOf.CheckTx(RequestCheckTxMapper.convert(obj.checkTx)) },
            Types.Request.DELIVER_TX_FIELD_NUMBER to { Request.ValueOneOf.DeliverTx(RequestDeliverTxMapper.convert(obj.deliverTx)) },
            Types.Request.END_BLOCK_FIELD_NUMBER to { Request.ValueOneOf.EndBlock(RequestEndBlockMapper.convert(obj.endBlock)) },
            Types.Request.COMMIT_FIELD_NUMBER to { Request.ValueOneOf.Commit(RequestCommitMapper.convert(obj.commit)) },
            Types.Request.LIST_SNAPSHOTS_FIELD_NUMBER to { Request.ValueOneOf.ListSnapshots(RequestListSnapshotsMapper.convert(obj.listSnapshots)) },
            Types.Request.OFFER_SNAPSHOT_FIELD_NUMBER to { Request.ValueOneOf.OfferSnapshot(RequestOfferSnapshotMapper.convert(obj.offerSnapshot)) },
            Types.Request.LOAD_SNAPSHOT_CHUNK_FIELD_NUMBER to { Request.ValueOneOf.LoadSnapshotChunk(RequestLoadSnapshotChunkMapper.convert(obj.loadSnapshotChunk)) },
            Types.Request.APPLY_SNAPSHOT_CHUNK_FIELD_NUMBER to { Request.ValueOneOf.ApplySnapshotChunk(RequestApplySnapshotChunkMapper.convert(obj.applySnapshotChunk)) },
            Types.Request.PREPARE_PROPOSAL_FIELD_NUMBER to { Request.ValueOneOf.PrepareProposal(RequestPrepareProposalMapper.convert(obj.prepareProposal)) },
            Types.Request.PROCESS_PROPOSAL_FIELD_NUMBER to { Request.ValueOneOf.ProcessProposal(RequestProcessProposalMapper.convert(obj.processProposal)) }
        )

        // getValue throws NoSuchElementException when the field number has no entry. This happens
        // when no case is set, because protobuf reports VALUE_NOT_SET with number 0. For example,
        // a message with check_tx set reports CHECK_TX_FIELD_NUMBER, so only the CheckTx lambda
        // runs.
        return Request(
            valueConverterMap.getValue(obj.valueCase.number).invoke()
        )
    }

    /**
     * The message is built with a builder. Assigning one member of a protobuf oneof clears any
     * other member, so the result carries exactly the case that matched below.
     */
    override fun convert(obj: Request): Types.Request = Types.Request.newBuilder()
        .apply {
            // This when is a statement, not an expression, so the compiler does not force it to
            // cover every case. A value whose type matches no branch leaves the builder empty, and
            // the built message then has no case set.
            when (obj.value) {
                is Request.ValueOneOf.Echo -> this.echo = RequestEchoMapper.convert(obj.value.value)
                is Request.ValueOneOf.Flush -> this.flush = RequestFlushMapper.convert(obj.value.value)
                is Request.ValueOneOf.Info -> this.info = RequestInfoMapper.convert(obj.value.value)
                is Request.ValueOneOf.InitChain -> this.initChain = RequestInitChainMapper.convert(obj.value.value)
                is Request.ValueOneOf.Query -> this.query = RequestQueryMapper.convert(obj.value.value)
                is Request.ValueOneOf.BeginBlock -> this.beginBlock = RequestBeginBlockMapper.convert(obj.value.value)
                is Request.ValueOneOf.CheckTx -> this.checkTx = RequestCheckTxMapper.convert(obj.value.value)
                is Request.ValueOneOf.DeliverTx -> this.deliverTx = RequestDeliverTxMapper.convert(obj.value.value)
                is Request.ValueOneOf.EndBlock -> this.endBlock = RequestEndBlockMapper.convert(obj.value.value)
                is Request.ValueOneOf.Commit -> this.commit = RequestCommitMapper.convert(obj.value.value)
                is Request.ValueOneOf.ListSnapshots -> this.listSnapshots = RequestListSnapshotsMapper.convert(obj.value.value)
                is Request.ValueOneOf.OfferSnapshot -> this.offerSnapshot = RequestOfferSnapshotMapper.convert(obj.value.value)
                is Request.ValueOneOf.LoadSnapshotChunk -> this.loadSnapshotChunk = RequestLoadSnapshotChunkMapper.convert(obj.value.value)
                is Request.ValueOneOf.ApplySnapshotChunk -> this.applySnapshotChunk = RequestApplySnapshotChunkMapper.convert(obj.value.value)
                is Request.ValueOneOf.PrepareProposal -> this.prepareProposal = RequestPrepareProposalMapper.convert(obj.value.value)
                is Request.ValueOneOf.ProcessProposal -> this.processProposal = RequestProcessProposalMapper.convert(obj.value.value)
            }
        }
        .build()
}
