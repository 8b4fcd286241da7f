/*
 * Registers the domain layer's bindings into the Koin Module it is given, one block per binding.
 * Each block wraps a creation lambda in a BeanDefinition, marks it Factory or Single, and declares
 * it with Options(false, false). Most blocks bind a feature bridge interface to its Impl class, or
 * bind a use case under a named string qualifier, so that many UseCase<*, *> bindings can share
 * one type. Seven Single entries give every consumer one shared instance: the repositories, the
 * player, a live manager and SharedPreferences. Nothing is built while the module is filled;
 * instances appear only when a caller resolves a type. At that point scope.get() pulls constructor
 * dependencies from the same container, so declaration order need not follow dependency order.
 */
package es.melrevex.group.domainlayer.di

import android.content.SharedPreferences
import es.melrevex.group.domainlayer.base.UseCase
import es.melrevex.group.domainlayer.feature.artist_details.ArtistDetailsDomainLayerBridge
import es.melrevex.group.domainlayer.feature.artist_details.ArtistDetailsDomainLayerBridgeImpl
import es.melrevex.group.domainlayer.feature.bishop_details.BishopDetailsDomainLayerBridge
import es.melrevex.group.domainlayer.feature.bishop_details.BishopDetailsDomainLayerBridgeImpl
import es.melrevex.group.domainlayer.feature.bishops.BishopsDomainLayerBridge
import es.melrevex.group.domainlayer.feature.bishops.BishopsDomainLayerBridgeImpl
import es.melrevex.group.domainlayer.feature.calendar.CalendarDomainLayerBridge
import es.melrevex.group.domainlayer.feature.calendar.CalendarDomainLayerBridgeImpl
import es.melrevex.group.domainlayer.feature.detail.DetailNewsLayerBridge
import es.melrevex.group.domainlayer.feature.detail.DetailNewsLayerBridgeImpl
import es.melrevex.group.domainlayer.feature.detail.DetailNewsMediaLayerBridge
import es.melrevex.group.domainlayer.feature.detail.DetailNewsMediaLayerBridgeImpl
import es.melrevex.group.domainlayer.feature.diocese_details.DioceseDetailsDomainLayerBridge
import es.melrevex.group.domainlayer.feature.diocese_details.DioceseDetailsDomainLayerBridgeImpl
import es.melrevex.group.domainlayer.feature.dioceses.DiocesesDomainLayerBridge
import es.melrevex.group.domainlayer.feature.dioceses.DiocesesDomainLayerBridgeImpl
import es.melrevex.group.domainlayer.feature.goals_playlist.GoalsPlaylistDomainLayerBridge
import es.melrevex.group.domainlayer.feature.goals_playlist.GoalsPlaylistDomainLayerBridgeImpl
import es.melrevex.group.domainlayer.feature.live.LiveDomainLayerBridge
import es.melrevex.group.domainlayer.feature.live.LiveDomainLayerBridgeImpl
import es.melrevex.group.domainlayer.feature.live.LiveMoreDomainLayerBridge
import es.melrevex.group.domainlayer.feature.live.LiveMoreDomainLayerBridgeImpl
import es.melrevex.group.domainlayer.feature.main.CurrentLiveManager
import es.melrevex.group.domainlayer.feature.main.MainDomainLayerBridge
import es.melrevex.group.domainlayer.feature.main.MainDomainLayerBridgeImpl
import es.melrevex.group.domainlayer.feature.matches.LeaguesDomainLayerBridge
import es.melrevex.group.domainlayer.feature.matches.LeaguesDomainLayerBridgeImpl
import es.melrevex.group.domainlayer.feature.matches.MatchesDomainLayerBridge
import es.melrevex.group.domainlayer.feature.matches.MatchesDomainLayerBridgeImpl
import es.melrevex.group.domainlayer.feature.matches.MyTeamAlertsDomainLayerBridge
import es.melrevex.group.domainlayer.feature.matches.MyTeamAlertsDomainLayerBridgeImpl
import es.melrevex.group.domainlayer.feature.matches.RankingDomainLayerBridge
import es.melrevex.group.domainlayer.feature.matches.RankingDomainLayerBridgeImpl
import es.melrevex.group.domainlayer.feature.matches.SelectedTeamAlertsDomainLayerBridge
import es.melrevex.group.domainlayer.feature.matches.SelectedTeamAlertsDomainLayerBridgeImpl
import es.melrevex.group.domainlayer.feature.matches.TeamAlertsDomainLayerBridge
import es.melrevex.group.domainlayer.feature.matches.TeamAlertsDomainLayerBridgeImpl
import es.melrevex.group.domainlayer.feature.menu.MenuDomainLayerBridge
import es.melrevex.group.domainlayer.feature.menu.MenuDomainLayerBridgeImpl
import es.melrevex.group.domainlayer.feature.more_programs.MoreProgramsDomainLayerBridge
import es.melrevex.group.domainlayer.feature.more_programs.MoreProgramsDomainLayerBridgeImpl
import es.melrevex.group.domainlayer.feature.news.NewsComponentsLayerBridge
import es.melrevex.group.domainlayer.feature.news.NewsComponentsLayerBridgeImpl
import es.melrevex.group.domainlayer.feature.news.NewsDomainLayerBridge
import es.melrevex.group.domainlayer.feature.news.NewsDomainLayerBridgeImpl
import es.melrevex.group.domainlayer.feature.player.PlayerHighlightsDomainLayerBridge
import es.melrevex.group.domainlayer.feature.player.PlayerHighlightsDomainLayerBridgeImpl
import es.melrevex.group.domainlayer.feature.playlist.PlaylistBridge
import es.melrevex.group.domainlayer.feature.playlist.PlaylistBridgeImpl
import es.melrevex.group.domainlayer.feature.program_details.CompleteHoursDomainLayerBridge
import es.melrevex.group.domainlayer.feature.program_details.CompleteHoursDomainLayerBridgeImpl
import es.melrevex.group.domainlayer.feature.program_details.PodcastDomainLayerBridge
import es.melrevex.group.domainlayer.feature.program_details.PodcastDomainLayerBridgeImpl
import es.melrevex.group.domainlayer.feature.program_details.ProgramDetailsDomainLayerBridge
import es.melrevex.group.domainlayer.feature.program_details.ProgramDetailsDomainLayerBridgeImpl
import es.melrevex.group.domainlayer.feature.quiniela.QuinielaDomainLayerBridge
import es.melrevex.group.domainlayer.feature.quiniela.QuinielaDomainLayerBridgeImpl
import es.melrevex.group.domainlayer.feature.search.SearchDomainLayerBridge
import es.melrevex.group.domainlayer.feature.search.SearchDomainLayerBridgeImpl
import es.melrevex.group.domainlayer.feature.share_menu.ShareMenuBridge
import es.melrevex.group.domainlayer.feature.share_menu.ShareMenuBridgeImpl
import es.melrevex.group.domainlayer.repository.BeSoccerRepository
import es.melrevex.group.domainlayer.repository.BeSoccerRepositoryImpl
import es.melrevex.group.domainlayer.repository.PlayerRepository
import es.melrevex.group.domainlayer.repository.PlayerRepositoryImpl
import es.melrevex.group.domainlayer.repository.PlaylistRepository
import es.melrevex.group.domainlayer.repository.PlaylistRepositoryImpl
import es.melrevex.group.domainlayer.repository.RockFmRepository
import es.melrevex.group.domainlayer.repository.RockFmRepositoryImpl
import es.melrevex.group.domainlayer.usecase.DeleteMediaOnPlaylistUC
import es.melrevex.group.domainlayer.usecase.GetAlarmUC
import es.melrevex.group.domainlayer.usecase.GetArtistDetailsApiUC
import es.melrevex.group.domainlayer.usecase.GetAuthorDetailsUC
import es.melrevex.group.domainlayer.usecase.GetBishopDetailsUC
import es.melrevex.group.domainlayer.usecase.GetBishopsUC
import es.melrevex.group.domainlayer.usecase.GetBulletinUC
import es.melrevex.group.domainlayer.usecase.GetCalendarApiUC
import es.melrevex.group.domainlayer.usecase.GetChroniclesUC
import es.melrevex.group.domainlayer.usecase.GetCompetitionsUC
import es.melrevex.group.domainlayer.usecase.GetCompleteHoursApiUC
import es.melrevex.group.domainlayer.usecase.GetCurrentRoundUC
import es.melrevex.group.domainlayer.usecase.GetDetailFooterNewsApiUC
import es.melrevex.group.domainlayer.usecase.GetDetailNewsApiUC
import es.melrevex.group.domainlayer.usecase.GetDetailNewsMediaApiUC
import es.melrevex.group.domainlayer.usecase.GetDioceseDetailsUC
import es.melrevex.group.domainlayer.usecase.GetDiocesesUC
import es.melrevex.group.domainlayer.usecase.GetFeaturedsUC
import es.melrevex.group.domainlayer.usecase.GetGoalsUC
import es.melrevex.group.domainlayer.usecase.GetLeaguesUC
import es.melrevex.group.domainlayer.usecase.GetLiveInfoUC
import es.melrevex.group.domainlayer.usecase.GetLiveMoreUC
import es.melrevex.group.domainlayer.usecase.GetMatchesUC
import es.melrevex.group.domainlayer.usecase.GetMenuApiUC
import es.melrevex.group.domainlayer.usecase.GetMoreProgramsApiUC
import es.melrevex.group.domainlayer.usecase.GetNewsApiUC
import es.melrevex.group.domainlayer.usecase.GetNewsComponentsApiUC
import es.melrevex.group.domainlayer.usecase.GetNextSearchResultsUC
import es.melrevex.group.domainlayer.usecase.GetPlayerMediaInfoApiUC
import es.melrevex.group.domainlayer.usecase.GetPlaylistUC
import es.melrevex.group.domainlayer.usecase.GetPodcastApiUC
import es.melrevex.group.domainlayer.usecase.GetProgramDetailsApiUC
import es.melrevex.group.domainlayer.usecase.GetProgramingApiUC
import es.melrevex.group.domainlayer.usecase.GetQuinielaUC
import es.melrevex.group.domainlayer.usecase.GetRankingUC
import es.melrevex.group.domainlayer.usecase.GetRoundsUC
import es.melrevex.group.domainlayer.usecase.GetSearchArtistsUC
import es.melrevex.group.domainlayer.usecase.GetSearchDiocesesUC
import es.melrevex.group.domainlayer.usecase.GetSearchResultsUC
import es.melrevex.group.domainlayer.usecase.GetSeasonsUC
import es.melrevex.group.domainlayer.usecase.GetSelectedTeamAlertsUC
import es.melrevex.group.domainlayer.usecase.GetStreamingDynamicUC
import es.melrevex.group.domainlayer.usecase.GetStreamingTodayUC
import es.melrevex.group.domainlayer.usecase.GetTeamAlertsUC
import es.melrevex.group.domainlayer.usecase.InsertMediaOnPlaylistUC
import es.melrevex.group.domainlayer.usecase.IsMediaOnPlaylistUC
import es.melrevex.group.domainlayer.usecase.MyTeamAlertsUC
import es.melrevex.group.domainlayer.usecase.PostAlarmUC
import es.melrevex.group.domainlayer.usecase.SendBesoccerTokenUC
import es.melrevex.group.domainlayer.usecase.SetSelectedTeamAlertsUC
import es.melrevex.group.domainlayer.usecase.StationUC
import es.melrevex.group.player.SdosPlayer
import es.melrevex.group.player.SdosPlayerImpl
import java.lang.ref.WeakReference
import org.koin.android.ext.koin.androidContext
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.Options
import org.koin.core.module.Module
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Singleton function object of type (Module) -> Unit. Kotlin treats a function type with a Module
 * receiver and one taking a Module parameter as interchangeable, so it can be passed wherever a
 * Module-configuring lambda is accepted. Being internal, it is only reachable from the same Kotlin
 * compilation module.
 */
internal object DomainLayerModulesLambda: (Module) -> Unit {

    /**
     * Adds every definition to the given module in one pass. No creation lambda runs here, so a
     * failing constructor or a missing dependency shows up when a type is resolved, not when
     * invoke is called.
     */
    override fun invoke(module: Module) {
        // The lambda ignores both scope and parameters and calls the no-argument constructor. Each
        // resolution of MainDomainLayerBridge therefore yields a new MainDomainLayerBridgeImpl
        // that shares no state with earlier ones.
        var definition: Function2<Scope, DefinitionParameters, MainDomainLayerBridge> = {
            scope: Scope, parameters: DefinitionParameters -> MainDomainLayerBridgeImpl()
        }
        // With Factory, Koin keeps no instance. Two get<MainDomainLayerBridge>() calls produce two
        // distinct objects.
        val kind: Kind = Kind.Factory
        // The arguments are qualifier, scope name and primary type. Both nulls mean the bridge is
        // found by type alone and is not tied to a named scope. A lookup that adds any named
        // qualifier would not match it.
        val beanDefinition: BeanDefinition<MainDomainLayerBridge> = BeanDefinition(
                null, null, MainDomainLayerBridge::class)
        // The creation lambda and the kind are assigned after construction. Both must be set
        // before the module is loaded, because Koin picks the instance holder from kind and calls
        // this lambda to build the object.
        beanDefinition.definition = definition
        beanDefinition.kind = kind
        // Options(false, false) means two things. The bean is not created at start, so even Single
        // entries stay unbuilt until first requested. Override is disallowed, so a second
        // definition with the same type and qualifier in the loaded modules is rejected instead of
        // replacing this one.
        module.declareDefinition(beanDefinition, Options(false, false))

        // The repository is named as a value, not constructed. PlayerRepositoryImpl is therefore
        // an existing object, and the lambda returns that instance; Koin never creates a new one.
        var definition1: Function2<Scope, DefinitionParameters, PlayerRepository> = {
            scope: Scope, parameters: DefinitionParameters -> PlayerRepositoryImpl
        }
        // Single caches the first result. The lambda already returns one fixed object, so Factory
        // would hand out the same instance too.
        val kind1: Kind = Kind.Single
        val beanDefinition1: BeanDefinition<PlayerRepository> = BeanDefinition(
                null, null, PlayerRepository::class)
        beanDefinition1.definition = definition1
        beanDefinition1.kind = kind1
        // Declared without a qualifier, so it must be the only unqualified PlayerRepository
        // definition among the loaded modules.
        module.declareDefinition(beanDefinition1, Options(false, false))

        // Builds the player from two inputs. The first is the Android Context registered with the
        // Koin application, held only through a WeakReference so the player does not keep it from
        // being collected. The second is the first definition parameter. scope.androidContext()
        // requires the application to have been started with an Android context. Resolving with no
        // parameters leaves component1() nothing to return, so the first request must pass
        // parametersOf(value).
        var definition2: Function2<Scope, DefinitionParameters, SdosPlayer> = {
            scope: Scope, parameters: DefinitionParameters -> SdosPlayerImpl(WeakReference(scope.androidContext()), parameters.component1())
        }
        // As a Single, only the parameters of the first resolution reach the constructor. If the
        // first call passes a and a later get<SdosPlayer> { parametersOf(b) } passes b, the later
        // call receives the instance built with a, and b is ignored.
        val kind2: Kind = Kind.Single
        // Bound to the SdosPlayer interface without a qualifier, so consumers ask for SdosPlayer.
        // A lookup by SdosPlayerImpl would find nothing.
        val beanDefinition2: BeanDefinition<SdosPlayer> = BeanDefinition(
                null, null, SdosPlayer::class)
        beanDefinition2.definition = definition2
        beanDefinition2.kind = kind2
        // With created-at-start off, the player is built only on its first request, and that
        // request must also carry the required parameter.
        module.declareDefinition(beanDefinition2, Options(false, false))

        // Menu bridge: a new instance per request, with no dependencies from the container.
        var definition3: Function2<Scope, DefinitionParameters, MenuDomainLayerBridge> = {
            scope: Scope, parameters: DefinitionParameters -> MenuDomainLayerBridgeImpl()
        }
        val kind3: Kind = Kind.Factory
        val beanDefinition3: BeanDefinition<MenuDomainLayerBridge> = BeanDefinition(
                null, null, MenuDomainLayerBridge::class)
        beanDefinition3.definition = definition3
        beanDefinition3.kind = kind3
        module.declareDefinition(beanDefinition3, Options(false, false))

        // Use cases are declared with the wide type UseCase<*, *> so that many unrelated ones can
        // share one binding type. The named qualifier next to it is the only thing that tells them
        // apart.
        var definition4: Function2<Scope, DefinitionParameters, UseCase<*, *>> = {
            scope: Scope, parameters: DefinitionParameters -> GetMenuApiUC()
        }
        val kind4: Kind = Kind.Factory
        // A consumer resolves this as UseCase with named("menuApiUc"). The string is compared
        // exactly, so named("menuApiUC") or an unqualified UseCase lookup would not find
        // GetMenuApiUC.
        val beanDefinition4: BeanDefinition<UseCase<*, *>> = BeanDefinition(
                named("menuApiUc"), null, UseCase::class)
        beanDefinition4.definition = definition4
        beanDefinition4.kind = kind4
        module.declareDefinition(beanDefinition4, Options(false, false))

        // News bridge: unqualified, with a new instance on each request.
        var definition5: Function2<Scope, DefinitionParameters, NewsDomainLayerBridge> = {
            scope: Scope, parameters: DefinitionParameters -> NewsDomainLayerBridgeImpl()
        }
        val kind5: Kind = Kind.Factory
        val beanDefinition5: BeanDefinition<NewsDomainLayerBridge> = BeanDefinition(
                null, null, NewsDomainLayerBridge::class)
        beanDefinition5.definition = definition5
        beanDefinition5.kind = kind5
        module.declareDefinition(beanDefinition5, Options(false, false))

        // GetNewsApiUC under "newsApiUc". Generic type arguments are erased, so Koin matches only
        // UseCase::class plus the qualifier. A caller asking for UseCase<A, B> with this qualifier
        // gets this object without its type arguments being checked at resolution.
        var definition6: Function2<Scope, DefinitionParameters, UseCase<*, *>> = {
            scope: Scope, parameters: DefinitionParameters -> GetNewsApiUC()
        }
        val kind6: Kind = Kind.Factory
        val beanDefinition6: BeanDefinition<UseCase<*, *>> = BeanDefinition(
                named("newsApiUc"), null, UseCase::class)
        beanDefinition6.definition = definition6
        beanDefinition6.kind = kind6
        module.declareDefinition(beanDefinition6, Options(false, false))

        // News components bridge. Its interface differs from NewsDomainLayerBridge, so both bind
        // without qualifiers and do not collide.
        var definition7: Function2<Scope, DefinitionParameters, NewsComponentsLayerBridge> = {
            scope: Scope, parameters: DefinitionParameters -> NewsComponentsLayerBridgeImpl()
        }
        val kind7: Kind = Kind.Factory
        val beanDefinition7: BeanDefinition<NewsComponentsLayerBridge> = BeanDefinition(
                null, null, NewsComponentsLayerBridge::class)
        beanDefinition7.definition = definition7
        beanDefinition7.kind = kind7
        module.declareDefinition(beanDefinition7, Options(false, false))

        // GetNewsComponentsApiUC, looked up as UseCase with named("newsComponentsApiUc").
        var definition8: Function2<Scope, DefinitionParameters, UseCase<*, *>> = {
            scope: Scope, parameters: DefinitionParameters -> GetNewsComponentsApiUC()
        }
        val kind8: Kind = Kind.Factory
        val beanDefinition8: BeanDefinition<UseCase<*, *>> = BeanDefinition(
                named("newsComponentsApiUc"), null, UseCase::class)
        beanDefinition8.definition = definition8
        beanDefinition8.kind = kind8
        module.declareDefinition(beanDefinition8, Options(false, false))

        // The detail-news bridge and the media bridge in the next block are separate interfaces
        // with separate Impls. Each request builds a new one.
        var definition9: Function2<Scope, DefinitionParameters, DetailNewsLayerBridge> = {
            scope: Scope, parameters: DefinitionParameters -> DetailNewsLayerBridgeImpl()
        }
        val kind9: Kind = Kind.Factory
        val beanDefinition9: BeanDefinition<DetailNewsLayerBridge> = BeanDefinition(
                null, null, DetailNewsLayerBridge::class)
        beanDefinition9.definition = definition9
        beanDefinition9.kind = kind9
        module.declareDefinition(beanDefinition9, Options(false, false))

        // Media bridge for detail news: unqualified Factory.
        var definition10: Function2<Scope, DefinitionParameters, DetailNewsMediaLayerBridge> = {
            scope: Scope, parameters: DefinitionParameters -> DetailNewsMediaLayerBridgeImpl()
        }
        val kind10: Kind = Kind.Factory
        val beanDefinition10: BeanDefinition<DetailNewsMediaLayerBridge> = BeanDefinition(
                null, null, DetailNewsMediaLayerBridge::class)
        beanDefinition10.definition = definition10
        beanDefinition10.kind = kind10
        module.declareDefinition(beanDefinition10, Options(false, false))

        // Three detail use cases follow, each a new instance per request under its own qualifier:
        // "detailNewsApiUc" here, then "detailNewsMediaApiUc" and "detailFooterNewsApiUc".
        var definition11: Function2<Scope, DefinitionParameters, UseCase<*, *>> = {
            scope: Scope, parameters: DefinitionParameters -> GetDetailNewsApiUC()
        }
        val kind11: Kind = Kind.Factory
        val beanDefinition11: BeanDefinition<UseCase<*, *>> = BeanDefinition(
                named("detailNewsApiUc"), null, UseCase::class)
        beanDefinition11.definition = definition11
        beanDefinition11.kind = kind11
        module.declareDefinition(beanDefinition11, Options(false, false))

        // GetDetailNewsMediaApiUC. Its qualifier differs from the previous block's, so both live
        // under UseCase without an override conflict.
        var definition12: Function2<Scope, DefinitionParameters, UseCase<*, *>> = {
            scope: Scope, parameters: DefinitionParameters -> GetDetailNewsMediaApiUC()
        }
        val kind12: Kind = Kind.Factory
        val beanDefinition12: BeanDefinition<UseCase<*, *>> = BeanDefinition(
                named("detailNewsMediaApiUc"), null, UseCase::class)
        beanDefinition12.definition = definition12
        beanDefinition12.kind = kind12
        module.declareDefinition(beanDefinition12, Options(false, false))

        // GetDetailFooterNewsApiUC under "detailFooterNewsApiUc". If two UseCase definitions ever
        // carried the same qualifier string, loading would fail because override is off.
        var definition13: Function2<Scope, DefinitionParameters, UseCase<*, *>> = {
            scope: Scope, parameters: DefinitionParameters -> GetDetailFooterNewsApiUC()
        }
        val kind13: Kind = Kind.Factory
        val beanDefinition13: BeanDefinition<UseCase<*, *>> = BeanDefinition(
                named("detailFooterNewsApiUc"), null, UseCase::class)
        beanDefinition13.definition = definition13
        beanDefinition13.kind = kind13
        module.declareDefinition(beanDefinition13, Options(false, false))

        // GetProgramingApiUC under "programingApiUc". A lookup must use exactly this string.
        var definition14: Function2<Scope, DefinitionParameters, UseCase<*, *>> = {
            scope: Scope, parameters: DefinitionParameters -> GetProgramingApiUC()
        }
        val kind14: Kind = Kind.Factory
        val beanDefinition14: BeanDefinition<UseCase<*, *>> = BeanDefinition(
                named("programingApiUc"), null, UseCase::class)
        beanDefinition14.definition = definition14
        beanDefinition14.kind = kind14
        module.declareDefinition(beanDefinition14, Options(false, false))

        // The qualifier "mediaInfoApiUc" does not repeat the class name GetPlayerMediaInfoApiUC.
        // Callers must ask with the qualifier string, not the class name.
        var definition15: Function2<Scope, DefinitionParameters, UseCase<*, *>> = {
            scope: Scope, parameters: DefinitionParameters -> GetPlayerMediaInfoApiUC()
        }
        val kind15: Kind = Kind.Factory
        val beanDefinition15: BeanDefinition<UseCase<*, *>> = BeanDefinition(
                named("mediaInfoApiUc"), null, UseCase::class)
        beanDefinition15.definition = definition15
        beanDefinition15.kind = kind15
        module.declareDefinition(beanDefinition15, Options(false, false))

        // Program details bridge. The next blocks repeat the same bridge-then-use-case pairing for
        // programs, podcasts and complete hours.
        var definition16: Function2<Scope, DefinitionParameters, ProgramDetailsDomainLayerBridge> = {
            scope: Scope, parameters: DefinitionParameters -> ProgramDetailsDomainLayerBridgeImpl()
        }
        val kind16: Kind = Kind.Factory
        val beanDefinition16: BeanDefinition<ProgramDetailsDomainLayerBridge> = BeanDefinition(
                null, null, ProgramDetailsDomainLayerBridge::class)
        beanDefinition16.definition = definition16
        beanDefinition16.kind = kind16
        module.declareDefinition(beanDefinition16, Options(false, false))

        // GetProgramDetailsApiUC under "programDetailsApiUc".
        var definition17: Function2<Scope, DefinitionParameters, UseCase<*, *>> = {
            scope: Scope, parameters: DefinitionParameters -> GetProgramDetailsApiUC()
        }
        val kind17: Kind = Kind.Factory
        val beanDefinition17: BeanDefinition<UseCase<*, *>> = BeanDefinition(
                named("programDetailsApiUc"), null, UseCase::class)
        beanDefinition17.definition = definition17
        beanDefinition17.kind = kind17
        module.declareDefinition(beanDefinition17, Options(false, false))

        // Podcast bridge: unqualified Factory.
        var definition18: Function2<Scope, DefinitionParameters, PodcastDomainLayerBridge> = {
            scope: Scope, parameters: DefinitionParameters -> PodcastDomainLayerBridgeImpl()
        }
        val kind18: Kind = Kind.Factory
        val beanDefinition18: BeanDefinition<PodcastDomainLayerBridge> = BeanDefinition(
                null, null, PodcastDomainLayerBridge::class)
        beanDefinition18.definition = definition18
        beanDefinition18.kind = kind18
        module.declareDefinition(beanDefinition18, Options(false, false))

        // The qualifier "podcastApiUC" ends in uppercase UC, unlike "programDetailsApiUc" above.
        // Qualifiers match case-sensitively, so copying a neighbour's casing would miss this
        // binding.
        var definition19: Function2<Scope, DefinitionParameters, UseCase<*, *>> = {
            scope: Scope, parameters: DefinitionParameters -> GetPodcastApiUC()
        }
        val kind19: Kind = Kind.Factory
        val beanDefinition19: BeanDefinition<UseCase<*, *>> = BeanDefinition(
                named("podcastApiUC"), null, UseCase::class)
        beanDefinition19.definition = definition19
        beanDefinition19.kind = kind19
        module.declareDefinition(beanDefinition19, Options(false, false))

        // Complete-hours bridge, with a new instance per request.
        var definition20: Function2<Scope, DefinitionParameters, CompleteHoursDomainLayerBridge> = {
            scope: Scope, parameters: DefinitionParameters -> CompleteHoursDomainLayerBridgeImpl()
        }
        val kind20: Kind = Kind.Factory
        val beanDefinition20: BeanDefinition<CompleteHoursDomainLayerBridge> = BeanDefinition(
                null, null, CompleteHoursDomainLayerBridge::class)
        beanDefinition20.definition = definition20
        beanDefinition20.kind = kind20
        module.declareDefinition(beanDefinition20, Options(false, false))

        // GetCompleteHoursApiUC under "completeHoursApiUC", again ending in uppercase UC.
        var definition21: Function2<Scope, DefinitionParameters, UseCase<*, *>> = {
            scope: Scope, parameters: DefinitionParameters -> GetCompleteHoursApiUC()
        }
        val kind21: Kind = Kind.Factory
        val beanDefinition21: BeanDefinition<UseCase<*, *>> = BeanDefinition(
                named("completeHoursApiUC"), null, UseCase::class)
        beanDefinition21.definition = definition21
        beanDefinition21.kind = kind21
        module.declareDefinition(beanDefinition21, Options(false, false))

        // More-programs bridge: Factory.
        var definition22: Function2<Scope, DefinitionParameters, MoreProgramsDomainLayerBridge> = {
            scope: Scope, parameters: DefinitionParameters -> MoreProgramsDomainLayerBridgeImpl()
        }
        val kind22: Kind = Kind.Factory
        val beanDefinition22: BeanDefinition<MoreProgramsDomainLayerBridge> = BeanDefinition(
                null, null, MoreProgramsDomainLayerBridge::class)
        beanDefinition22.definition = definition22
        beanDefinition22.kind = kind22
        module.declareDefinition(beanDefinition22, Options(false, false))

        // GetMoreProgramsApiUC under "moreProgramsApiUC".
        var definition23: Function2<Scope, DefinitionParameters, UseCase<*, *>> = {
            scope: Scope, parameters: DefinitionParameters -> GetMoreProgramsApiUC()
        }
        val kind23: Kind = Kind.Factory
        val beanDefinition23: BeanDefinition<UseCase<*, *>> = BeanDefinition(
                named("moreProgramsApiUC"), null, UseCase::class)
        beanDefinition23.definition = definition23
        beanDefinition23.kind = kind23
        module.declareDefinition(beanDefinition23, Options(false, false))

        // Artist details bridge: a Factory resolved by its interface.
        var definition24: Function2<Scope, DefinitionParameters, ArtistDetailsDomainLayerBridge> = {
            scope: Scope, parameters: DefinitionParameters -> ArtistDetailsDomainLayerBridgeImpl()
        }
        val kind24: Kind = Kind.Factory
        val beanDefinition24: BeanDefinition<ArtistDetailsDomainLayerBridge> = BeanDefinition(
                null, null, ArtistDetailsDomainLayerBridge::class)
        beanDefinition24.definition = definition24
        beanDefinition24.kind = kind24
        module.declareDefinition(beanDefinition24, Options(false, false))

        // GetArtistDetailsApiUC under "artistDetailsApiUC".
        var definition25: Function2<Scope, DefinitionParameters, UseCase<*, *>> = {
            scope: Scope, parameters: DefinitionParameters -> GetArtistDetailsApiUC()
        }
        val kind25: Kind = Kind.Factory
        val beanDefinition25: BeanDefinition<UseCase<*, *>> = BeanDefinition(
                named("artistDetailsApiUC"), null, UseCase::class)
        beanDefinition25.definition = definition25
        beanDefinition25.kind = kind25
        module.declareDefinition(beanDefinition25, Options(false, false))

        // Bishops bridge. The following blocks register the dioceses, bishop details and diocese
        // details bridges, each followed by its use case.
        var definition26: Function2<Scope, DefinitionParameters, BishopsDomainLayerBridge> = {
            scope: Scope, parameters: DefinitionParameters -> BishopsDomainLayerBridgeImpl()
        }
        val kind26: Kind = Kind.Factory
        val beanDefinition26: BeanDefinition<BishopsDomainLayerBridge> = BeanDefinition(
                null, null, BishopsDomainLayerBridge::class)
        beanDefinition26.definition = definition26
        beanDefinition26.kind = kind26
        module.declareDefinition(beanDefinition26, Options(false, false))

        // GetBishopsUC under "bishopsUC".
        var definition27: Function2<Scope, DefinitionParameters, UseCase<*, *>> = {
            scope: Scope, parameters: DefinitionParameters -> GetBishopsUC()
        }
        val kind27: Kind = Kind.Factory
        val beanDefinition27: BeanDefinition<UseCase<*, *>> = BeanDefinition(
                named("bishopsUC"), null, UseCase::class)
        beanDefinition27.definition = definition27
        beanDefinition27.kind = kind27
        module.declareDefinition(beanDefinition27, Options(false, false))

        // Dioceses bridge: Factory.
        var definition28: Function2<Scope, DefinitionParameters, DiocesesDomainLayerBridge> = {
            scope: Scope, parameters: DefinitionParameters -> DiocesesDomainLayerBridgeImpl()
        }
        val kind28: Kind = Kind.Factory
        val beanDefinition28: BeanDefinition<DiocesesDomainLayerBridge> = BeanDefinition(
                null, null, DiocesesDomainLayerBridge::class)
        beanDefinition28.definition = definition28
        beanDefinition28.kind = kind28
        module.declareDefinition(beanDefinition28, Options(false, false))

        // GetDiocesesUC under "diocesesUC".
        var definition29: Function2<Scope, DefinitionParameters, UseCase<*, *>> = {
            scope: Scope, parameters: DefinitionParameters -> GetDiocesesUC()
        }
        val kind29: Kind = Kind.Factory
        val beanDefinition29: BeanDefinition<UseCase<*, *>> = BeanDefinition(
                named("diocesesUC"), null, UseCase::class)
        beanDefinition29.definition = definition29
        beanDefinition29.kind = kind29
        module.declareDefinition(beanDefinition29, Options(false, false))

        // Bishop details bridge: Factory.
        var definition30: Function2<Scope, DefinitionParameters, BishopDetailsDomainLayerBridge> = {
            scope: Scope, parameters: DefinitionParameters -> BishopDetailsDomainLayerBridgeImpl()
        }
        val kind30: Kind = Kind.Factory
        val beanDefinition30: BeanDefinition<BishopDetailsDomainLayerBridge> = BeanDefinition(
                null, null, BishopDetailsDomainLayerBridge::class)
        beanDefinition30.definition = definition30
        beanDefinition30.kind = kind30
        module.declareDefinition(beanDefinition30, Options(false, false))

        // The qualifier is the singular "bishopDetailUC", while the class is GetBishopDetailsUC.
        // Lookups must use the singular form.
        var definition31: Function2<Scope, DefinitionParameters, UseCase<*, *>> = {
            scope: Scope, parameters: DefinitionParameters -> GetBishopDetailsUC()
        }
        val kind31: Kind = Kind.Factory
        val beanDefinition31: BeanDefinition<UseCase<*, *>> = BeanDefinition(
                named("bishopDetailUC"), null, UseCase::class)
        beanDefinition31.definition = definition31
        beanDefinition31.kind = kind31
        module.declareDefinition(beanDefinition31, Options(false, false))

        // Diocese details bridge: Factory.
        var definition32: Function2<Scope, DefinitionParameters, DioceseDetailsDomainLayerBridge> = {
            scope: Scope, parameters: DefinitionParameters -> DioceseDetailsDomainLayerBridgeImpl()
        }
        val kind32: Kind = Kind.Factory
        val beanDefinition32: BeanDefinition<DioceseDetailsDomainLayerBridge> = BeanDefinition(
                null, null, DioceseDetailsDomainLayerBridge::class)
        beanDefinition32.definition = definition32
        beanDefinition32.kind = kind32
        module.declareDefinition(beanDefinition32, Options(false, false))

        // GetDioceseDetailsUC under "dioceseDetailsUC".
        var definition33: Function2<Scope, DefinitionParameters, UseCase<*, *>> = {
            scope: Scope, parameters: DefinitionParameters -> GetDioceseDetailsUC()
        }
        val kind33: Kind = Kind.Factory
        val beanDefinition33: BeanDefinition<UseCase<*, *>> = BeanDefinition(
                named("dioceseDetailsUC"), null, UseCase::class)
        beanDefinition33.definition = definition33
        beanDefinition33.kind = kind33
        module.declareDefinition(beanDefinition33, Options(false, false))

        // Like the player repository, RockFmRepositoryImpl is used as a value, so the binding
        // returns that existing object. Every consumer of RockFmRepository sees the same state.
        var definition34: Function2<Scope, DefinitionParameters, RockFmRepository> = {
            scope: Scope, parameters: DefinitionParameters -> RockFmRepositoryImpl
        }
        // Single, not Factory; the cached value is the object itself.
        val kind34: Kind = Kind.Single
        val beanDefinition34: BeanDefinition<RockFmRepository> = BeanDefinition(
                null, null, RockFmRepository::class)
        beanDefinition34.definition = definition34
        beanDefinition34.kind = kind34
        module.declareDefinition(beanDefinition34, Options(false, false))

        // BeSoccerRepositoryImpl is likewise an existing object, returned as-is under a Single
        // binding.
        var definition35: Function2<Scope, DefinitionParameters, BeSoccerRepository> = {
            scope: Scope, parameters: DefinitionParameters -> BeSoccerRepositoryImpl
        }
        val kind35: Kind = Kind.Single
        val beanDefinition35: BeanDefinition<BeSoccerRepository> = BeanDefinition(
                null, null, BeSoccerRepository::class)
        beanDefinition35.definition = definition35
        beanDefinition35.kind = kind35
        module.declareDefinition(beanDefinition35, Options(false, false))

        // Reading and posting alarms are separate bindings with separate qualifiers, "getAlarmUC"
        // and "postAlarmUC". Each is created fresh per request.
        var definition36: Function2<Scope, DefinitionParameters, UseCase<*, *>> = {
            scope: Scope, parameters: DefinitionParameters -> GetAlarmUC()
        }
        val kind36: Kind = Kind.Factory
        val beanDefinition36: BeanDefinition<UseCase<*, *>> = BeanDefinition(
                named("getAlarmUC"), null, UseCase::class)
        beanDefinition36.definition = definition36
        beanDefinition36.kind = kind36
        module.declareDefinition(beanDefinition36, Options(false, false))

        // PostAlarmUC. As a Factory, it carries no state from a previous request through the
        // container.
        var definition37: Function2<Scope, DefinitionParameters, UseCase<*, *>> = {
            scope: Scope, parameters: DefinitionParameters -> PostAlarmUC()
        }
        val kind37: Kind = Kind.Factory
        val beanDefinition37: BeanDefinition<UseCase<*, *>> = BeanDefinition(
                named("postAlarmUC"), null, UseCase::class)
        beanDefinition37.definition = definition37
        beanDefinition37.kind = kind37
        module.declareDefinition(beanDefinition37, Options(false, false))

        // StationUC under the plural qualifier "stationsUC".
        var definition38: Function2<Scope, DefinitionParameters, UseCase<*, *>> = {
            scope: Scope, parameters: DefinitionParameters -> StationUC()
        }
        val kind38: Kind = Kind.Factory
        val beanDefinition38: BeanDefinition<UseCase<*, *>> = BeanDefinition(
                named("stationsUC"), null, UseCase::class)
        beanDefinition38.definition = definition38
        beanDefinition38.kind = kind38
        module.declareDefinition(beanDefinition38, Options(false, false))

        // Four search use cases follow: "searchUC" for GetSearchResultsUC, "searchNextUC" for
        // GetNextSearchResultsUC, then the artists and dioceses searches.
        var definition39: Function2<Scope, DefinitionParameters, UseCase<*, *>> = {
            scope: Scope, parameters: DefinitionParameters -> GetSearchResultsUC()
        }
        val kind39: Kind = Kind.Factory
        val beanDefinition39: BeanDefinition<UseCase<*, *>> = BeanDefinition(
                named("searchUC"), null, UseCase::class)
        beanDefinition39.definition = definition39
        beanDefinition39.kind = kind39
        module.declareDefinition(beanDefinition39, Options(false, false))

        // GetNextSearchResultsUC. As a Factory, each caller gets its own instance, and nothing
        // held in one is visible to another.
        var definition40: Function2<Scope, DefinitionParameters, UseCase<*, *>> = {
            scope: Scope, parameters: DefinitionParameters -> GetNextSearchResultsUC()
        }
        val kind40: Kind = Kind.Factory
        val beanDefinition40: BeanDefinition<UseCase<*, *>> = BeanDefinition(
                named("searchNextUC"), null, UseCase::class)
        beanDefinition40.definition = definition40
        beanDefinition40.kind = kind40
        module.declareDefinition(beanDefinition40, Options(false, false))

        // GetSearchArtistsUC under "searchArtistsUC".
        var definition41: Function2<Scope, DefinitionParameters, UseCase<*, *>> = {
            scope: Scope, parameters: DefinitionParameters -> GetSearchArtistsUC()
        }
        val kind41: Kind = Kind.Factory
        val beanDefinition41: BeanDefinition<UseCase<*, *>> = BeanDefinition(
                named("searchArtistsUC"), null, UseCase::class)
        beanDefinition41.definition = definition41
        beanDefinition41.kind = kind41
        module.declareDefinition(beanDefinition41, Options(false, false))

        // GetSearchDiocesesUC under "searchDiocesesUC".
        var definition42: Function2<Scope, DefinitionParameters, UseCase<*, *>> = {
            scope: Scope, parameters: DefinitionParameters -> GetSearchDiocesesUC()
        }
        val kind42: Kind = Kind.Factory
        val beanDefinition42: BeanDefinition<UseCase<*, *>> = BeanDefinition(
                named("searchDiocesesUC"), null, UseCase::class)
        beanDefinition42.definition = definition42
        beanDefinition42.kind = kind42
        module.declareDefinition(beanDefinition42, Options(false, false))

        // Search bridge, declared after its use cases. The order does not matter, because nothing
        // is resolved until a caller asks.
        var definition43: Function2<Scope, DefinitionParameters, SearchDomainLayerBridge> = {
            scope: Scope, parameters: DefinitionParameters -> SearchDomainLayerBridgeImpl()
        }
        val kind43: Kind = Kind.Factory
        val beanDefinition43: BeanDefinition<SearchDomainLayerBridge> = BeanDefinition(
                null, null, SearchDomainLayerBridge::class)
        beanDefinition43.definition = definition43
        beanDefinition43.kind = kind43
        module.declareDefinition(beanDefinition43, Options(false, false))

        // GetLiveInfoUC under "liveInfoUC".
        var definition44: Function2<Scope, DefinitionParameters, UseCase<*, *>> = {
            scope: Scope, parameters: DefinitionParameters -> GetLiveInfoUC()
        }
        val kind44: Kind = Kind.Factory
        val beanDefinition44: BeanDefinition<UseCase<*, *>> = BeanDefinition(
                named("liveInfoUC"), null, UseCase::class)
        beanDefinition44.definition = definition44
        beanDefinition44.kind = kind44
        module.declareDefinition(beanDefinition44, Options(false, false))

        // Live bridge: Factory.
        var definition45: Function2<Scope, DefinitionParameters, LiveDomainLayerBridge> = {
            scope: Scope, parameters: DefinitionParameters -> LiveDomainLayerBridgeImpl()
        }
        val kind45: Kind = Kind.Factory
        val beanDefinition45: BeanDefinition<LiveDomainLayerBridge> = BeanDefinition(
                null, null, LiveDomainLayerBridge::class)
        beanDefinition45.definition = definition45
        beanDefinition45.kind = kind45
        module.declareDefinition(beanDefinition45, Options(false, false))

        // GetLiveMoreUC under "liveMoreUC".
        var definition46: Function2<Scope, DefinitionParameters, UseCase<*, *>> = {
            scope: Scope, parameters: DefinitionParameters -> GetLiveMoreUC()
        }
        val kind46: Kind = Kind.Factory
        val beanDefinition46: BeanDefinition<UseCase<*, *>> = BeanDefinition(
                named("liveMoreUC"), null, UseCase::class)
        beanDefinition46.definition = definition46
        beanDefinition46.kind = kind46
        module.declareDefinition(beanDefinition46, Options(false, false))

        // Live-more bridge: a Factory, with an interface distinct from LiveDomainLayerBridge.
        var definition47: Function2<Scope, DefinitionParameters, LiveMoreDomainLayerBridge> = {
            scope: Scope, parameters: DefinitionParameters -> LiveMoreDomainLayerBridgeImpl()
        }
        val kind47: Kind = Kind.Factory
        val beanDefinition47: BeanDefinition<LiveMoreDomainLayerBridge> = BeanDefinition(
                null, null, LiveMoreDomainLayerBridge::class)
        beanDefinition47.definition = definition47
        beanDefinition47.kind = kind47
        module.declareDefinition(beanDefinition47, Options(false, false))

        // GetStreamingTodayUC sits under "streamingTodayUC", and GetStreamingDynamicUC follows
        // under "streamingDynamicUC".
        var definition48: Function2<Scope, DefinitionParameters, UseCase<*, *>> = {
            scope: Scope, parameters: DefinitionParameters -> GetStreamingTodayUC()
        }
        val kind48: Kind = Kind.Factory
        val beanDefinition48: BeanDefinition<UseCase<*, *>> = BeanDefinition(
                named("streamingTodayUC"), null, UseCase::class)
        beanDefinition48.definition = definition48
        beanDefinition48.kind = kind48
        module.declareDefinition(beanDefinition48, Options(false, false))

        // GetStreamingDynamicUC, with a new instance per request.
        var definition49: Function2<Scope, DefinitionParameters, UseCase<*, *>> = {
            scope: Scope, parameters: DefinitionParameters -> GetStreamingDynamicUC()
        }
        val kind49: Kind = Kind.Factory
        val beanDefinition49: BeanDefinition<UseCase<*, *>> = BeanDefinition(
                named("streamingDynamicUC"), null, UseCase::class)
        beanDefinition49.definition = definition49
        beanDefinition49.kind = kind49
        module.declareDefinition(beanDefinition49, Options(false, false))

        // The qualifier "featuredUC" differs from the class name GetFeaturedsUC by the plural s.
        var definition50: Function2<Scope, DefinitionParameters, UseCase<*, *>> = {
            scope: Scope, parameters: DefinitionParameters -> GetFeaturedsUC()
        }
        val kind50: Kind = Kind.Factory
        val beanDefinition50: BeanDefinition<UseCase<*, *>> = BeanDefinition(
                named("featuredUC"), null, UseCase::class)
        beanDefinition50.definition = definition50
        beanDefinition50.kind = kind50
        module.declareDefinition(beanDefinition50, Options(false, false))

        // GetBulletinUC under "bulletinUC".
        var definition51: Function2<Scope, DefinitionParameters, UseCase<*, *>> = {
            scope: Scope, parameters: DefinitionParameters -> GetBulletinUC()
        }
        val kind51: Kind = Kind.Factory
        val beanDefinition51: BeanDefinition<UseCase<*, *>> = BeanDefinition(
                named("bulletinUC"), null, UseCase::class)
        beanDefinition51.definition = definition51
        beanDefinition51.kind = kind51
        module.declareDefinition(beanDefinition51, Options(false, false))

        // Player highlights bridge: Factory.
        var definition52: Function2<Scope, DefinitionParameters, PlayerHighlightsDomainLayerBridge> = {
            scope: Scope, parameters: DefinitionParameters -> PlayerHighlightsDomainLayerBridgeImpl()
        }
        val kind52: Kind = Kind.Factory
        val beanDefinition52: BeanDefinition<PlayerHighlightsDomainLayerBridge> = BeanDefinition(
                null, null, PlayerHighlightsDomainLayerBridge::class)
        beanDefinition52.definition = definition52
        beanDefinition52.kind = kind52
        module.declareDefinition(beanDefinition52, Options(false, false))

        // From here, several use cases are bound to their own class instead of UseCase; this one
        // must be requested as GetCalendarApiUC with named("calendarUC").
        // get<GetCalendarApiUC>(named("calendarUC")) finds it, while get<UseCase<*,
        // *>>(named("calendarUC")) does not, because the primary type differs.
        var definition53: Function2<Scope, DefinitionParameters, GetCalendarApiUC> = {
            scope: Scope, parameters: DefinitionParameters -> GetCalendarApiUC()
        }
        val kind53: Kind = Kind.Factory
        // Even with a concrete type, the qualifier is still part of the key, so an unqualified
        // get<GetCalendarApiUC>() also misses.
        val beanDefinition53: BeanDefinition<GetCalendarApiUC> = BeanDefinition(
                named("calendarUC"), null, GetCalendarApiUC::class)
        beanDefinition53.definition = definition53
        beanDefinition53.kind = kind53
        module.declareDefinition(beanDefinition53, Options(false, false))

        // Calendar bridge: Factory.
        var definition54: Function2<Scope, DefinitionParameters, CalendarDomainLayerBridge> = {
            scope: Scope, parameters: DefinitionParameters -> CalendarDomainLayerBridgeImpl()
        }
        val kind54: Kind = Kind.Factory
        val beanDefinition54: BeanDefinition<CalendarDomainLayerBridge> = BeanDefinition(
                null, null, CalendarDomainLayerBridge::class)
        beanDefinition54.definition = definition54
        beanDefinition54.kind = kind54
        module.declareDefinition(beanDefinition54, Options(false, false))

        // GetQuinielaUC, bound to its own class under "quinielaUC".
        var definition55: Function2<Scope, DefinitionParameters, GetQuinielaUC> = {
            scope: Scope, parameters: DefinitionParameters -> GetQuinielaUC()
        }
        val kind55: Kind = Kind.Factory
        val beanDefinition55: BeanDefinition<GetQuinielaUC> = BeanDefinition(
                named("quinielaUC"), null, GetQuinielaUC::class)
        beanDefinition55.definition = definition55
        beanDefinition55.kind = kind55
        module.declareDefinition(beanDefinition55, Options(false, false))

        // Quiniela bridge: Factory.
        var definition56: Function2<Scope, DefinitionParameters, QuinielaDomainLayerBridge> = {
            scope: Scope, parameters: DefinitionParameters -> QuinielaDomainLayerBridgeImpl()
        }
        val kind56: Kind = Kind.Factory
        val beanDefinition56: BeanDefinition<QuinielaDomainLayerBridge> = BeanDefinition(
                null, null, QuinielaDomainLayerBridge::class)
        beanDefinition56.definition = definition56
        beanDefinition56.kind = kind56
        module.declareDefinition(beanDefinition56, Options(false, false))

        // GetMatchesUC, bound to its own class under "matchesUC".
        var definition57: Function2<Scope, DefinitionParameters, GetMatchesUC> = {
            scope: Scope, parameters: DefinitionParameters -> GetMatchesUC()
        }
        val kind57: Kind = Kind.Factory
        val beanDefinition57: BeanDefinition<GetMatchesUC> = BeanDefinition(
                named("matchesUC"), null, GetMatchesUC::class)
        beanDefinition57.definition = definition57
        beanDefinition57.kind = kind57
        module.declareDefinition(beanDefinition57, Options(false, false))

        // Matches bridge: Factory.
        var definition58: Function2<Scope, DefinitionParameters, MatchesDomainLayerBridge> = {
            scope: Scope, parameters: DefinitionParameters -> MatchesDomainLayerBridgeImpl()
        }
        val kind58: Kind = Kind.Factory
        val beanDefinition58: BeanDefinition<MatchesDomainLayerBridge> = BeanDefinition(
                null, null, MatchesDomainLayerBridge::class)
        beanDefinition58.definition = definition58
        beanDefinition58.kind = kind58
        module.declareDefinition(beanDefinition58, Options(false, false))

        // GetLeaguesUC: concrete type, qualifier "leaguesUC".
        var definition59: Function2<Scope, DefinitionParameters, GetLeaguesUC> = {
            scope: Scope, parameters: DefinitionParameters -> GetLeaguesUC()
        }
        val kind59: Kind = Kind.Factory
        val beanDefinition59: BeanDefinition<GetLeaguesUC> = BeanDefinition(
                named("leaguesUC"), null, GetLeaguesUC::class)
        beanDefinition59.definition = definition59
        beanDefinition59.kind = kind59
        module.declareDefinition(beanDefinition59, Options(false, false))

        // Leagues bridge, with a new instance per request.
        var definition60: Function2<Scope, DefinitionParameters, LeaguesDomainLayerBridge> = {
            scope: Scope, parameters: DefinitionParameters -> LeaguesDomainLayerBridgeImpl()
        }
        val kind60: Kind = Kind.Factory
        val beanDefinition60: BeanDefinition<LeaguesDomainLayerBridge> = BeanDefinition(
                null, null, LeaguesDomainLayerBridge::class)
        beanDefinition60.definition = definition60
        beanDefinition60.kind = kind60
        module.declareDefinition(beanDefinition60, Options(false, false))

        // GetRankingUC: concrete type, qualifier "rankingUC".
        var definition61: Function2<Scope, DefinitionParameters, GetRankingUC> = {
            scope: Scope, parameters: DefinitionParameters -> GetRankingUC()
        }
        val kind61: Kind = Kind.Factory
        val beanDefinition61: BeanDefinition<GetRankingUC> = BeanDefinition(
                named("rankingUC"), null, GetRankingUC::class)
        beanDefinition61.definition = definition61
        beanDefinition61.kind = kind61
        module.declareDefinition(beanDefinition61, Options(false, false))

        // Ranking bridge, with a new instance per request.
        var definition62: Function2<Scope, DefinitionParameters, RankingDomainLayerBridge> = {
            scope: Scope, parameters: DefinitionParameters -> RankingDomainLayerBridgeImpl()
        }
        val kind62: Kind = Kind.Factory
        val beanDefinition62: BeanDefinition<RankingDomainLayerBridge> = BeanDefinition(
                null, null, RankingDomainLayerBridge::class)
        beanDefinition62.definition = definition62
        beanDefinition62.kind = kind62
        module.declareDefinition(beanDefinition62, Options(false, false))

        // GetTeamAlertsUC is found under the shorter qualifier "alertsUC" together with its
        // concrete class.
        var definition63: Function2<Scope, DefinitionParameters, GetTeamAlertsUC> = {
            scope: Scope, parameters: DefinitionParameters -> GetTeamAlertsUC()
        }
        val kind63: Kind = Kind.Factory
        val beanDefinition63: BeanDefinition<GetTeamAlertsUC> = BeanDefinition(
                named("alertsUC"), null, GetTeamAlertsUC::class)
        beanDefinition63.definition = definition63
        beanDefinition63.kind = kind63
        module.declareDefinition(beanDefinition63, Options(false, false))

        // Team alerts bridge: Factory.
        var definition64: Function2<Scope, DefinitionParameters, TeamAlertsDomainLayerBridge> = {
            scope: Scope, parameters: DefinitionParameters -> TeamAlertsDomainLayerBridgeImpl()
        }
        val kind64: Kind = Kind.Factory
        val beanDefinition64: BeanDefinition<TeamAlertsDomainLayerBridge> = BeanDefinition(
                null, null, TeamAlertsDomainLayerBridge::class)
        beanDefinition64.definition = definition64
        beanDefinition64.kind = kind64
        module.declareDefinition(beanDefinition64, Options(false, false))

        // Selected-team alerts have a getter and a setter use case, each bound to its own class.
        // GetSelectedTeamAlertsUC sits under "selectedTeamAlertsUC" here, and
        // SetSelectedTeamAlertsUC under "changeTeamAlertsUC" next.
        var definition65: Function2<Scope, DefinitionParameters, GetSelectedTeamAlertsUC> = {
            scope: Scope, parameters: DefinitionParameters -> GetSelectedTeamAlertsUC()
        }
        val kind65: Kind = Kind.Factory
        val beanDefinition65: BeanDefinition<GetSelectedTeamAlertsUC> = BeanDefinition(
                named("selectedTeamAlertsUC"), null, GetSelectedTeamAlertsUC::class)
        beanDefinition65.definition = definition65
        beanDefinition65.kind = kind65
        module.declareDefinition(beanDefinition65, Options(false, false))

        // The qualifier "changeTeamAlertsUC" does not mirror the class name
        // SetSelectedTeamAlertsUC. Lookups need both this string and the class.
        var definition66: Function2<Scope, DefinitionParameters, SetSelectedTeamAlertsUC> = {
            scope: Scope, parameters: DefinitionParameters -> SetSelectedTeamAlertsUC()
        }
        val kind66: Kind = Kind.Factory
        val beanDefinition66: BeanDefinition<SetSelectedTeamAlertsUC> = BeanDefinition(
                named("changeTeamAlertsUC"), null, SetSelectedTeamAlertsUC::class)
        beanDefinition66.definition = definition66
        beanDefinition66.kind = kind66
        module.declareDefinition(beanDefinition66, Options(false, false))

        // Selected-team alerts bridge: Factory.
        var definition67: Function2<Scope, DefinitionParameters, SelectedTeamAlertsDomainLayerBridge> = {
            scope: Scope, parameters: DefinitionParameters -> SelectedTeamAlertsDomainLayerBridgeImpl()
        }
        val kind67: Kind = Kind.Factory
        val beanDefinition67: BeanDefinition<SelectedTeamAlertsDomainLayerBridge> = BeanDefinition(
                null, null, SelectedTeamAlertsDomainLayerBridge::class)
        beanDefinition67.definition = definition67
        beanDefinition67.kind = kind67
        module.declareDefinition(beanDefinition67, Options(false, false))

        // MyTeamAlertsUC: concrete type under "myTeamAlertsUC".
        var definition68: Function2<Scope, DefinitionParameters, MyTeamAlertsUC> = {
            scope: Scope, parameters: DefinitionParameters -> MyTeamAlertsUC()
        }
        val kind68: Kind = Kind.Factory
        val beanDefinition68: BeanDefinition<MyTeamAlertsUC> = BeanDefinition(
                named("myTeamAlertsUC"), null, MyTeamAlertsUC::class)
        beanDefinition68.definition = definition68
        beanDefinition68.kind = kind68
        module.declareDefinition(beanDefinition68, Options(false, false))

        // My-team alerts bridge: Factory.
        var definition69: Function2<Scope, DefinitionParameters, MyTeamAlertsDomainLayerBridge> = {
            scope: Scope, parameters: DefinitionParameters -> MyTeamAlertsDomainLayerBridgeImpl()
        }
        val kind69: Kind = Kind.Factory
        val beanDefinition69: BeanDefinition<MyTeamAlertsDomainLayerBridge> = BeanDefinition(
                null, null, MyTeamAlertsDomainLayerBridge::class)
        beanDefinition69.definition = definition69
        beanDefinition69.kind = kind69
        module.declareDefinition(beanDefinition69, Options(false, false))

        // Back to the UseCase<*, *> pattern: SendBesoccerTokenUC under "besoccerTokenUC".
        var definition70: Function2<Scope, DefinitionParameters, UseCase<*, *>> = {
            scope: Scope, parameters: DefinitionParameters -> SendBesoccerTokenUC()
        }
        val kind70: Kind = Kind.Factory
        val beanDefinition70: BeanDefinition<UseCase<*, *>> = BeanDefinition(
                named("besoccerTokenUC"), null, UseCase::class)
        beanDefinition70.definition = definition70
        beanDefinition70.kind = kind70
        module.declareDefinition(beanDefinition70, Options(false, false))

        // Goals playlist bridge: Factory.
        var definition71: Function2<Scope, DefinitionParameters, GoalsPlaylistDomainLayerBridge> = {
            scope: Scope, parameters: DefinitionParameters -> GoalsPlaylistDomainLayerBridgeImpl()
        }
        val kind71: Kind = Kind.Factory
        val beanDefinition71: BeanDefinition<GoalsPlaylistDomainLayerBridge> = BeanDefinition(
                null, null, GoalsPlaylistDomainLayerBridge::class)
        beanDefinition71.definition = definition71
        beanDefinition71.kind = kind71
        module.declareDefinition(beanDefinition71, Options(false, false))

        // The competitions, seasons, rounds, current round and goals use cases that follow are
        // each a UseCase<*, *>, told apart only by their qualifier.
        var definition72: Function2<Scope, DefinitionParameters, UseCase<*, *>> = {
            scope: Scope, parameters: DefinitionParameters -> GetCompetitionsUC()
        }
        val kind72: Kind = Kind.Factory
        val beanDefinition72: BeanDefinition<UseCase<*, *>> = BeanDefinition(
                named("competitionsUC"), null, UseCase::class)
        beanDefinition72.definition = definition72
        beanDefinition72.kind = kind72
        module.declareDefinition(beanDefinition72, Options(false, false))

        // GetSeasonsUC under "seasonsUC".
        var definition73: Function2<Scope, DefinitionParameters, UseCase<*, *>> = {
            scope: Scope, parameters: DefinitionParameters -> GetSeasonsUC()
        }
        val kind73: Kind = Kind.Factory
        val beanDefinition73: BeanDefinition<UseCase<*, *>> = BeanDefinition(
                named("seasonsUC"), null, UseCase::class)
        beanDefinition73.definition = definition73
        beanDefinition73.kind = kind73
        module.declareDefinition(beanDefinition73, Options(false, false))

        // GetRoundsUC under "roundsUC".
        var definition74: Function2<Scope, DefinitionParameters, UseCase<*, *>> = {
            scope: Scope, parameters: DefinitionParameters -> GetRoundsUC()
        }
        val kind74: Kind = Kind.Factory
        val beanDefinition74: BeanDefinition<UseCase<*, *>> = BeanDefinition(
                named("roundsUC"), null, UseCase::class)
        beanDefinition74.definition = definition74
        beanDefinition74.kind = kind74
        module.declareDefinition(beanDefinition74, Options(false, false))

        // GetCurrentRoundUC under "currentRoundUC", which is distinct from "roundsUC" above.
        var definition75: Function2<Scope, DefinitionParameters, UseCase<*, *>> = {
            scope: Scope, parameters: DefinitionParameters -> GetCurrentRoundUC()
        }
        val kind75: Kind = Kind.Factory
        val beanDefinition75: BeanDefinition<UseCase<*, *>> = BeanDefinition(
                named("currentRoundUC"), null, UseCase::class)
        beanDefinition75.definition = definition75
        beanDefinition75.kind = kind75
        module.declareDefinition(beanDefinition75, Options(false, false))

        // GetGoalsUC under "goalsUC".
        var definition76: Function2<Scope, DefinitionParameters, UseCase<*, *>> = {
            scope: Scope, parameters: DefinitionParameters -> GetGoalsUC()
        }
        val kind76: Kind = Kind.Factory
        val beanDefinition76: BeanDefinition<UseCase<*, *>> = BeanDefinition(
                named("goalsUC"), null, UseCase::class)
        beanDefinition76.definition = definition76
        beanDefinition76.kind = kind76
        module.declareDefinition(beanDefinition76, Options(false, false))

        // GetChroniclesUC under "chroniclesUC".
        var definition77: Function2<Scope, DefinitionParameters, UseCase<*, *>> = {
            scope: Scope, parameters: DefinitionParameters -> GetChroniclesUC()
        }
        val kind77: Kind = Kind.Factory
        val beanDefinition77: BeanDefinition<UseCase<*, *>> = BeanDefinition(
                named("chroniclesUC"), null, UseCase::class)
        beanDefinition77.definition = definition77
        beanDefinition77.kind = kind77
        module.declareDefinition(beanDefinition77, Options(false, false))

        // GetAuthorDetailsUC under "authorDetailsUC", the last use case bound as UseCase with a
        // qualifier.
        var definition78: Function2<Scope, DefinitionParameters, UseCase<*, *>> = {
            scope: Scope, parameters: DefinitionParameters -> GetAuthorDetailsUC()
        }
        val kind78: Kind = Kind.Factory
        val beanDefinition78: BeanDefinition<UseCase<*, *>> = BeanDefinition(
                named("authorDetailsUC"), null, UseCase::class)
        beanDefinition78.definition = definition78
        beanDefinition78.kind = kind78
        module.declareDefinition(beanDefinition78, Options(false, false))

        // First constructor that pulls dependencies from the container. Each scope.get() is
        // resolved by the type Kotlin infers for that constructor parameter, with no qualifier. A
        // definition with exactly that type and no qualifier must exist in the loaded modules, or
        // resolution fails when the repository is first requested.
        var definition79: Function2<Scope, DefinitionParameters, PlaylistRepository> = {
            scope: Scope, parameters: DefinitionParameters -> PlaylistRepositoryImpl(scope.get(), scope.get(), scope.get(), scope.get())
        }
        // Single, so the four dependencies are resolved once, on first request. Every later
        // get<PlaylistRepository>() returns that same instance.
        val kind79: Kind = Kind.Single
        val beanDefinition79: BeanDefinition<PlaylistRepository> = BeanDefinition(
                null, null, PlaylistRepository::class)
        beanDefinition79.definition = definition79
        beanDefinition79.kind = kind79
        module.declareDefinition(beanDefinition79, Options(false, false))

        // CurrentLiveManager is created once, with no arguments. Anything it stores is shared by
        // everyone who resolves it.
        var definition80: Function2<Scope, DefinitionParameters, CurrentLiveManager> = {
            scope: Scope, parameters: DefinitionParameters -> CurrentLiveManager()
        }
        val kind80: Kind = Kind.Single
        // A Single with a qualifier: only get<CurrentLiveManager>(named("currentLiveManager"))
        // reaches the shared instance, and an unqualified lookup does not.
        val beanDefinition80: BeanDefinition<CurrentLiveManager> = BeanDefinition(
                named("currentLiveManager"), null, CurrentLiveManager::class)
        beanDefinition80.definition = definition80
        beanDefinition80.kind = kind80
        module.declareDefinition(beanDefinition80, Options(false, false))

        // Unlike the use cases above, these playlist use cases are bound by their concrete class
        // with no qualifier. Each takes one dependency, resolved without a qualifier by its
        // parameter type at creation time.
        var definition81: Function2<Scope, DefinitionParameters, InsertMediaOnPlaylistUC> = {
            scope: Scope, parameters: DefinitionParameters -> InsertMediaOnPlaylistUC(scope.get())
        }
        // Factory, so each request builds a new InsertMediaOnPlaylistUC and resolves its
        // dependency again.
        val kind81: Kind = Kind.Factory
        val beanDefinition81: BeanDefinition<InsertMediaOnPlaylistUC> = BeanDefinition(
                null, null, InsertMediaOnPlaylistUC::class)
        beanDefinition81.definition = definition81
        beanDefinition81.kind = kind81
        module.declareDefinition(beanDefinition81, Options(false, false))

        // DeleteMediaOnPlaylistUC: concrete class, no qualifier, one dependency from the
        // container.
        var definition82: Function2<Scope, DefinitionParameters, DeleteMediaOnPlaylistUC> = {
            scope: Scope, parameters: DefinitionParameters -> DeleteMediaOnPlaylistUC(scope.get())
        }
        val kind82: Kind = Kind.Factory
        val beanDefinition82: BeanDefinition<DeleteMediaOnPlaylistUC> = BeanDefinition(
                null, null, DeleteMediaOnPlaylistUC::class)
        beanDefinition82.definition = definition82
        beanDefinition82.kind = kind82
        module.declareDefinition(beanDefinition82, Options(false, false))

        // IsMediaOnPlaylistUC follows the same pattern and is requested as
        // get<IsMediaOnPlaylistUC>() with no qualifier.
        var definition83: Function2<Scope, DefinitionParameters, IsMediaOnPlaylistUC> = {
            scope: Scope, parameters: DefinitionParameters -> IsMediaOnPlaylistUC(scope.get())
        }
        val kind83: Kind = Kind.Factory
        val beanDefinition83: BeanDefinition<IsMediaOnPlaylistUC> = BeanDefinition(
                null, null, IsMediaOnPlaylistUC::class)
        beanDefinition83.definition = definition83
        beanDefinition83.kind = kind83
        module.declareDefinition(beanDefinition83, Options(false, false))

        // The share menu bridge takes three dependencies, each resolved by its inferred parameter
        // type when the bridge is requested. A missing definition for any of them fails that
        // request, not module loading.
        var definition84: Function2<Scope, DefinitionParameters, ShareMenuBridge> = {
            scope: Scope, parameters: DefinitionParameters -> ShareMenuBridgeImpl(scope.get(), scope.get(), scope.get())
        }
        val kind84: Kind = Kind.Factory
        val beanDefinition84: BeanDefinition<ShareMenuBridge> = BeanDefinition(
                null, null, ShareMenuBridge::class)
        beanDefinition84.definition = definition84
        beanDefinition84.kind = kind84
        module.declareDefinition(beanDefinition84, Options(false, false))

        // GetPlaylistUC: concrete class, no qualifier, one dependency from the container.
        var definition85: Function2<Scope, DefinitionParameters, GetPlaylistUC> = {
            scope: Scope, parameters: DefinitionParameters -> GetPlaylistUC(scope.get())
        }
        val kind85: Kind = Kind.Factory
        val beanDefinition85: BeanDefinition<GetPlaylistUC> = BeanDefinition(
                null, null, GetPlaylistUC::class)
        beanDefinition85.definition = definition85
        beanDefinition85.kind = kind85
        module.declareDefinition(beanDefinition85, Options(false, false))

        // Playlist bridge with one dependency from the container, rebuilt on each request.
        var definition86: Function2<Scope, DefinitionParameters, PlaylistBridge> = {
            scope: Scope, parameters: DefinitionParameters -> PlaylistBridgeImpl(scope.get())
        }
        val kind86: Kind = Kind.Factory
        val beanDefinition86: BeanDefinition<PlaylistBridge> = BeanDefinition(
                null, null, PlaylistBridge::class)
        beanDefinition86.definition = definition86
        beanDefinition86.kind = kind86
        module.declareDefinition(beanDefinition86, Options(false, false))

        // SharedPreferences comes from CopePrefsDefinition, which receives the scope and
        // parameters directly. Being a Single, it only ever sees the parameters that arrive with
        // the first resolution.
        var definition87: Function2<Scope, DefinitionParameters, SharedPreferences> = {
            scope: Scope, parameters: DefinitionParameters -> CopePrefsDefinition(scope, parameters)
        }
        // Single: the preferences object is created on the first request and reused afterwards.
        val kind87: Kind = Kind.Single
        // Bound unqualified to SharedPreferences. Any plain get<SharedPreferences>() in the
        // container resolves to this instance, including a scope.get() above whose parameter type
        // is SharedPreferences.
        val beanDefinition87: BeanDefinition<SharedPreferences> = BeanDefinition(
                null, null, SharedPreferences::class)
        beanDefinition87.definition = definition87
        beanDefinition87.kind = kind87
        // Declared last, yet usable by earlier definitions, because resolution happens on request
        // rather than in declaration order.
        module.declareDefinition(beanDefinition87, Options(false, false))

    }
}
