#!/usr/bin/env python3
"""Stand-in for the app's GraphQL backend, for runs and tests on this machine.

The real backend can't be had, so this small server answers the GraphQL operations the app sends
(app/graphql/*Query.kt, *Mutation.kt) over HTTP on localhost. It parses each document, runs one
resolver per root field on the data it holds in memory (loaded from seed.json, or from
--data DIR/state.json when that exists) and projects the result onto the selection set asked for.
It also takes Segment's settings requests and event batches (kept under segmentBatches).
Only the Python 3 standard library is used.

    python3 stubs/graphql-server/server.py --port PORT [--data DIR]

Port 0 picks a free port. The first line on stdout is "listening on PORT".
"""
import argparse
import copy
import datetime as dt
import gzip
import hashlib
import json
import os
import re
import secrets
import sys
import threading
import traceback
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

HERE = os.path.dirname(os.path.abspath(__file__))


class GQLError(Exception):
    def __init__(self, message, code=None):
        super().__init__(message)
        self.code = code


# ---------------------------------------------------------------- GraphQL parser

TOKEN = re.compile(r'''
    (?P<skip>[\s,\ufeff]+|\#[^\n\r]*)
  | (?P<spread>\.\.\.)
  | (?P<punct>[!$&()\:=@\[\]{}|])
  | (?P<float>-?(?:0|[1-9][0-9]*)(?:\.[0-9]+(?:[eE][+-]?[0-9]+)?|[eE][+-]?[0-9]+))
  | (?P<int>-?(?:0|[1-9][0-9]*))
  | (?P<block>"""(?:\\"""|[^"]|"(?!""))*""")
  | (?P<string>"(?:\\.|[^"\\\n])*")
  | (?P<name>[_A-Za-z][_0-9A-Za-z]*)
''', re.X)


def tokenize(text):
    pos, out = 0, []
    while pos < len(text):
        m = TOKEN.match(text, pos)
        if not m:
            raise GQLError('Syntax Error: Unexpected character "%s" at %d.' % (text[pos], pos))
        pos = m.end()
        kind = m.lastgroup
        if kind == 'skip':
            continue
        val = m.group(kind)
        if kind == 'string':
            val = json.loads(val)
        elif kind == 'block':
            val = val[3:-3].replace('\\"""', '"""')
            kind = 'string'
        out.append((kind, val))
    out.append(('eof', None))
    return out


class Parser:
    def __init__(self, text):
        self.toks = tokenize(text)
        self.i = 0

    def peek(self, val=None):
        kind, v = self.toks[self.i]
        return v == val and kind in ('punct', 'spread', 'name') if val is not None else kind

    def take(self, val=None, kind=None):
        k, v = self.toks[self.i]
        if (val is not None and (v != val or k == 'string')) or (kind is not None and k != kind):
            raise GQLError('Syntax Error: Expected %s, found %s.' % (val or kind, v if v is not None else '<EOF>'))
        self.i += 1
        return v

    def skip(self, val):
        if self.peek(val):
            self.i += 1
            return True
        return False

    def document(self):
        ops, frags = [], {}
        while self.peek() != 'eof':
            if self.peek('{'):
                ops.append({'kind': 'query', 'name': None, 'vars': [], 'sel': self.selection_set()})
            elif self.peek('fragment'):
                self.take('fragment')
                name = self.take(kind='name')
                self.take('on')
                cond = self.take(kind='name')
                self.directives()
                frags[name] = {'on': cond, 'sel': self.selection_set()}
            else:
                kind = self.take(kind='name')
                if kind not in ('query', 'mutation', 'subscription'):
                    raise GQLError('Syntax Error: Unexpected Name "%s".' % kind)
                name = self.take(kind='name') if self.peek() == 'name' else None
                defs = []
                if self.skip('('):
                    while not self.skip(')'):
                        self.take('$')
                        vname = self.take(kind='name')
                        self.take(':')
                        vtype = self.type_ref()
                        default = self.value(const=True) if self.skip('=') else None
                        defs.append((vname, vtype, default))
                self.directives()
                ops.append({'kind': kind, 'name': name, 'vars': defs, 'sel': self.selection_set()})
        return {'ops': ops, 'frags': frags}

    def type_ref(self):
        if self.skip('['):
            t = ('list', self.type_ref())
            self.take(']')
        else:
            t = ('named', self.take(kind='name'))
        return ('nonnull', t) if self.skip('!') else t

    def directives(self):
        out = []
        while self.skip('@'):
            out.append((self.take(kind='name'), self.arguments()))
        return out

    def arguments(self):
        args = {}
        if self.skip('('):
            while not self.skip(')'):
                name = self.take(kind='name')
                self.take(':')
                args[name] = self.value()
        return args

    def selection_set(self):
        self.take('{')
        sel = []
        while not self.skip('}'):
            if self.skip('...'):
                if self.peek('on') or self.peek('{') or self.peek('@'):
                    cond = None
                    if self.skip('on'):
                        cond = self.take(kind='name')
                    sel.append(('inline', cond, self.directives(), self.selection_set()))
                else:
                    sel.append(('spread', self.take(kind='name'), self.directives()))
            else:
                name = self.take(kind='name')
                alias = name
                if self.skip(':'):
                    name = self.take(kind='name')
                args = self.arguments()
                dirs = self.directives()
                sub = self.selection_set() if self.peek('{') else None
                sel.append(('field', alias, name, args, dirs, sub))
        return sel

    def value(self, const=False):
        kind, v = self.toks[self.i]
        if kind == 'punct' and v == '$' and not const:
            self.i += 1
            return ('var', self.take(kind='name'))
        if kind == 'punct' and v == '[':
            self.i += 1
            items = []
            while not self.skip(']'):
                items.append(self.value(const))
            return ('list', items)
        if kind == 'punct' and v == '{':
            self.i += 1
            fields = {}
            while not self.skip('}'):
                name = self.take(kind='name')
                self.take(':')
                fields[name] = self.value(const)
            return ('obj', fields)
        self.i += 1
        if kind == 'int':
            return ('lit', int(v))
        if kind == 'float':
            return ('lit', float(v))
        if kind == 'string':
            return ('lit', v)
        if kind == 'name':
            return ('lit', {'true': True, 'false': False, 'null': None}[v]) if v in ('true', 'false', 'null') \
                else ('lit', v)
        raise GQLError('Syntax Error: Unexpected %s.' % (v if v is not None else '<EOF>'))


ABSENT = object()


def eval_value(node, variables):
    kind, v = node
    if kind == 'var':
        return variables.get(v, ABSENT)
    if kind == 'list':
        return [x for x in (eval_value(n, variables) for n in v) if x is not ABSENT]
    if kind == 'obj':
        out = {}
        for k, n in v.items():
            x = eval_value(n, variables)
            if x is not ABSENT:
                out[k] = x
        return out
    return v


def eval_args(args, variables):
    out = {}
    for k, n in args.items():
        x = eval_value(n, variables)
        if x is not ABSENT:
            out[k] = x
    return out


# The enum types the app sends as variables, with the values its enum classes accept (app/model/*).
ENUMS = {
    'Gender': {'Male', 'Female', 'Unknown', 'Undet'}, 'LanguageType': {'EN', 'TR'},
    'MoodType': {'Unknown', 'Sad', 'Neutral', 'Worried', 'Happy', 'Excellent'},
    'NoteMood': {'Cry', 'Sad', 'Neutral', 'Normal', 'Happy', 'OverJoy'},
    'NoteType': {'Note', 'TaskNote', 'FinishNote', 'AbandonNote'},
    'ChallengeProgressionStatus': {'Active', 'Passive', 'Finished', 'DayFinished', 'Abandon'},
    'ValsaRioProgressionStatus': {'Active', 'Passive', 'Finished', 'Abandon'},
    'ProgramProgressionStatus': {'Active', 'Abandon'}, 'OfferType': {'Program'},
    'SOCIAL_PLATFORMS': {'FACEBOOK', 'APPLEID', 'GOOGLE'}, 'UserDevice': {'android', 'apple'},
    'UserInputReplyType': {'UserInput', 'TimeFrame'}, 'TimeFrameStatusInput': {'beginning', 'base'},
}


def type_str(t):
    if t[0] == 'nonnull':
        return type_str(t[1]) + '!'
    if t[0] == 'list':
        return '[%s]' % type_str(t[1])
    return t[1]


def coerce(name, t, value):
    """Checks a variable value against its declared type, as a GraphQL server does."""
    bad = lambda why: GQLError('Variable "$%s" got invalid value %s; %s' % (name, json.dumps(value), why))
    if t[0] == 'nonnull':
        if value is None:
            raise bad('Expected non-nullable type "%s" not to be null.' % type_str(t))
        return coerce(name, t[1], value)
    if value is None:
        return None
    if t[0] == 'list':
        items = value if isinstance(value, list) else [value]
        return [coerce(name, t[1], v) for v in items]
    tn = t[1]
    if tn == 'Int' and (not isinstance(value, int) or isinstance(value, bool)):
        raise bad('Int cannot represent non-integer value.')
    if tn == 'Float' and (not isinstance(value, (int, float)) or isinstance(value, bool)):
        raise bad('Float cannot represent non numeric value.')
    if tn == 'String' and not isinstance(value, str):
        raise bad('String cannot represent a non string value.')
    if tn == 'Boolean' and not isinstance(value, bool):
        raise bad('Boolean cannot represent a non boolean value.')
    if tn == 'ID':
        if isinstance(value, bool) or not isinstance(value, (str, int)):
            raise bad('ID cannot represent value.')
        return str(value)
    if tn in ENUMS and value not in ENUMS[tn]:
        raise bad('Value "%s" does not exist in "%s" enum.' % (value, tn))
    if tn.endswith('Input') or tn.endswith('Filter'):
        if not isinstance(value, dict):
            raise bad('Expected type "%s" to be an object.' % tn)
    return value


def collect(sel, doc, variables, typename, out=None):
    """Flattens fragments into an ordered {responseKey: [fields]} map (fields with one key merge)."""
    out = {} if out is None else out
    for node in sel:
        dirs = node[4] if node[0] == 'field' else node[2]
        if not included(dirs, variables):
            continue
        if node[0] == 'field':
            out.setdefault(node[1], []).append(node)
        elif node[0] == 'spread':
            frag = doc['frags'].get(node[1])
            if frag is None:
                raise GQLError('Unknown fragment "%s".' % node[1])
            if type_applies(frag['on'], typename):
                collect(frag['sel'], doc, variables, typename, out)
        elif type_applies(node[1], typename):
            collect(node[3], doc, variables, typename, out)
    return out


def included(dirs, variables):
    for name, args in dirs:
        cond = eval_args(args, variables).get('if')
        if (name == 'skip' and cond is True) or (name == 'include' and cond is False):
            return False
    return True


def type_applies(cond, typename):
    return cond is None or typename is None or cond == typename


def complete(value, fields, doc, variables, ctx):
    """Projects a resolver result onto the merged selection of `fields`."""
    sub = [n for f in fields if f[5] is not None for n in f[5]]
    if callable(value):
        value = value(eval_args(fields[0][3], variables))
    if value is None:
        return None
    if not sub:
        return plain(value)
    if isinstance(value, list):
        return [complete(v, fields, doc, variables, ctx) for v in value]
    if not isinstance(value, dict):
        raise GQLError('Field "%s" of object type returned a scalar.' % fields[0][2])
    typename = value.get('__typename')
    out = {}
    for key, fs in collect(sub, doc, variables, typename).items():
        name = fs[0][2]
        if name == '__typename':
            out[key] = typename
            continue
        v = value.get(name)
        if callable(v):
            v = v(eval_args(fs[0][3], variables))
        out[key] = complete(v, fs, doc, variables, ctx)
    return out


def plain(value):
    """A JSON value without lazy fields (for scalars, JSON scalars and fields asked without selection)."""
    if callable(value):
        value = value({})
    if isinstance(value, dict):
        return {k: plain(v) for k, v in value.items() if not k.startswith('_')}
    if isinstance(value, list):
        return [plain(v) for v in value]
    return value


def execute(ctx, document, operation_name, variables):
    doc = Parser(document).document()
    ops = [o for o in doc['ops'] if operation_name in (None, o['name'])] if operation_name else doc['ops']
    if not ops:
        raise GQLError('Unknown operation named "%s".' % operation_name)
    if len(ops) > 1:
        raise GQLError('Must provide operation name if query contains multiple operations.')
    op = ops[0]
    given = variables or {}
    coerced = {}
    for name, t, default in op['vars']:
        if name in given:
            coerced[name] = coerce(name, t, given[name])
        elif default is not None:
            coerced[name] = eval_value(default, {})
        elif t[0] == 'nonnull':
            raise GQLError('Variable "$%s" of required type "%s" was not provided.' % (name, type_str(t)))
    root_type = 'Mutation' if op['kind'] == 'mutation' else 'Query'
    table = MUTATION if op['kind'] == 'mutation' else QUERY
    data = {}
    for key, fs in collect(op['sel'], doc, coerced, root_type).items():
        name = fs[0][2]
        if name == '__typename':
            data[key] = root_type
            continue
        fn = table.get(name)
        if fn is None:
            raise GQLError('Cannot query field "%s" on type "%s".' % (name, root_type))
        ctx.path = key
        value = fn(ctx, eval_args(fs[0][3], coerced))
        data[key] = complete(value, fs, doc, coerced, ctx)
    return data, op['kind'] == 'mutation'


# ---------------------------------------------------------------- state

def now():
    return dt.datetime.now(dt.timezone.utc)


def iso(t):
    return t.strftime('%Y-%m-%dT%H:%M:%S.') + '%03dZ' % (t.microsecond // 1000)


def today():
    return now().date()


def parse_iso(s):
    return dt.datetime.strptime(s[:19], '%Y-%m-%dT%H:%M:%S').replace(tzinfo=dt.timezone.utc)


def hash_password(password, salt=None):
    salt = salt or secrets.token_hex(8)
    return 'sha256$%s$%s' % (salt, hashlib.sha256((salt + password).encode()).hexdigest())


def check_password(user, password):
    _, salt, _ = user['passwordHash'].split('$')
    return secrets.compare_digest(hash_password(password, salt), user['passwordHash'])


class Store:
    def __init__(self, data_dir):
        self.data_dir = data_dir
        path = os.path.join(data_dir, 'state.json') if data_dir else None
        if path and os.path.exists(path):
            with open(path) as f:
                self.s = json.load(f)
        else:
            with open(os.path.join(HERE, 'seed.json')) as f:
                self.s = self.from_seed(json.load(f))
            self.save()

    @staticmethod
    def from_seed(s):
        """Turns the seed's relative dates (daysAgo, startDaysAgo, log day offsets) and plain passwords into state."""
        s.pop('_comment', None)
        t0 = now()
        ago = lambda d: iso(t0 - dt.timedelta(days=d))
        for coll in ('posts', 'comments', 'notifications'):
            for r in s[coll]:
                r['createdAt'] = ago(r.pop('daysAgo', 0))
        for u in s['users']:
            u['passwordHash'] = hash_password(u.pop('password'))
            u['createdAt'] = ago(u.pop('createdDaysAgo', 0))
            for key in ('favorites', 'readArticles', 'doneRecipes', 'challengeProgress', 'valsaRioProgress',
                        'programProgress', 'purchases', 'fcmIds', 'moods', 'campaignKeys', 'surveyAnswers',
                        'inputReplies', 'invites'):
                u.setdefault(key, {} if key.endswith('Progress') or key in ('favorites', 'inputReplies') else [])
            for k in ('challenges', 'recipes', 'articles'):
                u['favorites'].setdefault(k, [])
            for kind in ('challengeProgress', 'valsaRioProgress', 'programProgress'):
                for p in u[kind].values():
                    p['startDate'] = ago(p.pop('startDaysAgo', 0))
                    p['log'] = {str(today() + dt.timedelta(days=int(k))): v for k, v in p.get('log', {}).items()}
        s.update(resetCodes={}, tokens={}, feedback=[], abandonFeedback=[], reports=[], notes=[], seq=1000)
        return s

    def save(self):
        if not self.data_dir:
            return
        os.makedirs(self.data_dir, exist_ok=True)
        path = os.path.join(self.data_dir, 'state.json')
        with open(path + '.tmp', 'w') as f:
            json.dump(self.s, f, indent=1)
        os.replace(path + '.tmp', path)

    def new_id(self, prefix):
        self.s['seq'] += 1
        return '%s%d' % (prefix, self.s['seq'])


class Ctx:
    def __init__(self, store, headers):
        self.store, self.s, self.headers = store, store.s, headers
        self.language = (headers.get('Language') or 'EN').upper()
        auth = headers.get('Authorization') or ''
        token = auth[7:].strip() if auth.lower().startswith('bearer ') else auth.strip()
        uid = self.s['tokens'].get(token)
        self.user = find(self.s['users'], uid) if uid else None
        if self.user and self.user.get('status') == 'Deactivated':
            self.user = None
        self.path = None

    def me(self):
        if self.user is None:
            raise GQLError('Not authenticated: send "Authorization: Bearer <token>" from login or register.',
                           'UNAUTHENTICATED')
        return self.user


def find(coll, id_, what=None):
    for r in coll:
        if r.get('id') == id_:
            return r
    if what:
        raise GQLError('%s "%s" not found.' % (what, id_), 'NOT_FOUND')
    return None


def pick(coll, ids):
    return [r for i in (ids or []) for r in coll if r['id'] == i]


# ---------------------------------------------------------------- views (records + computed fields)

def typed(name, rec, **extra):
    out = dict(rec)
    out['__typename'] = name
    out.update(extra)
    return out


def goal_v(g):
    return typed('Goal', g)


def goals_of(ctx, rec):
    return [goal_v(g) for g in pick(ctx.s['goals'], rec.get('goalIds'))]


def area_v(ctx, rec):
    """Improvement areas of a mini challenge: one per goal, carrying the goal itself."""
    return [typed('ImprovementArea', g, goals=[goal_v(g)]) for g in pick(ctx.s['goals'], rec.get('goalIds'))]


def video_v(v):
    return typed('Video', v)


def article_v(ctx, a):
    u = ctx.user
    return typed('Article', a, goals=lambda _: goals_of(ctx, a), videos=[video_v(v) for v in a.get('videos', [])],
                 isRead=bool(u and a['id'] in u['readArticles']),
                 isFavorited=bool(u and a['id'] in u['favorites']['articles']))


def recipe_type_v(t):
    return typed('RecipeType', t)


def recipe_v(ctx, r):
    u = ctx.user
    return typed('Recipe', r, goals=lambda _: goals_of(ctx, r), videos=[video_v(v) for v in r.get('videos', [])],
                 isFavorited=bool(u and r['id'] in u['favorites']['recipes']),
                 isDone=bool(u and r['id'] in u['doneRecipes']),
                 recipeType=lambda _: recipe_type_v(find(ctx.s['recipeTypes'], r.get('typeId')) or {}))


def board_v(ctx, b):
    return typed('CommunityBoard', b) if b else None


def benefit_v(ctx, b):
    return typed('Benefit', b, goals=lambda _: goals_of(ctx, b))


def day_of(progress, day=None):
    """Today's day number (1-based) of a progression, or the date of a given day number."""
    start = parse_iso(progress['startDate']).date()
    if day is None:
        return (today() - start).days + 1
    return str(start + dt.timedelta(days=day - 1))


def task_state(progress, task_id, date):
    entry = (progress or {}).get('log', {}).get(date, {}).get(task_id) or {}
    return entry.get('status') or 'Active', entry.get('currentStep') or 0


def task_json(ctx, t, status=None, step=None, **parents):
    """A task as the app's Tasks model (Gson) and the Task GraphQL type read it."""
    u = ctx.user
    out = typed('Task', t)
    out.pop('goalIds', None)
    art = find(ctx.s['articles'], t.get('articleId'))
    rec = find(ctx.s['recipes'], t.get('recipeId'))
    rtype = find(ctx.s['recipeTypes'], t.get('recipeTypeId'))
    out.update(
        article=article_v(ctx, art) if art else None, recipe=recipe_v(ctx, rec) if rec else None,
        recipeType=recipe_type_v(rtype) if rtype else None, healthyCoins=t.get('healthyCoin'),
        goalPriorities=[{'goal': goal_v(g)} for g in pick(ctx.s['goals'], t.get('goalIds'))],
        directives=[typed('Directive', d, status=status or 'Active') for d in t.get('directives', [])],
        tlcProducts=t.get('tlcProducts', []), hasNote=bool(u and any(
            n['userId'] == u['id'] and n.get('taskId') == t['id'] for n in ctx.s['notes'])),
        hasMandatoryTask=t.get('isMandatory', False), status=status,
        currentStep=step if step is not None else 0)
    for k, v in parents.items():
        out[k] = v
    return out


def task_list(ctx, task_ids):
    return [plain(task_json(ctx, t)) for t in pick(ctx.s['tasks'], task_ids)]


def user_count(ctx, key, id_):
    return sum(1 for u in ctx.s['users'] if (u.get(key) or {}).get(id_, {}).get('status') == 'Active')


def challenge_v(ctx, c):
    u = ctx.user
    tasks = pick(ctx.s['tasks'], c['taskIds'])
    groups = {}
    for t in tasks:
        g = groups.setdefault(t.get('groupId'), {'id': t.get('groupId'), 'name': t.get('groupName'), 'taskIds': []})
        g['taskIds'].append(t['id'])
    prog = progress_of(ctx, 'challengeProgress', c['id']) if u else None
    return typed(
        'Challenge', c, goals=lambda _: goals_of(ctx, c), isFavorited=bool(u and c['id'] in u['favorites']['challenges']),
        joined=user_count(ctx, 'challengeProgress', c['id']),
        tasks=lambda _: task_list(ctx, c['taskIds']), taskGroups=list(groups.values()),
        totalHealthyCoins=str(sum(int(t.get('healthyCoin') or 0) for t in tasks) * c['challengeDaysDefault']),
        benefits=[benefit_v(ctx, b) for b in c.get('benefits', [])], videos=[video_v(v) for v in c.get('videos', [])],
        faqs=c.get('faqs', []), extraInformations=c.get('extraInformations', []),
        healthProblems=[typed('HealthProblem', h) for h in c.get('healthProblems', [])],
        userInputs=[typed('UserInput', i) for i in c.get('userInputs', [])],
        surveyQuestions=[typed('SurveyQuestion', q, answers=[typed('SurveyAnswer', a, type={
            'id': a.get('typeId'), 'name': a.get('typeId')}) for a in q['answers']]) for q in c.get('surveyQuestions', [])],
        challengeContents=lambda _: {
            'recipes': [recipe_v(ctx, r) for r in pick(ctx.s['recipes'], c.get('recipeIds'))],
            'recipeTypes': [recipe_type_v(r) for r in pick(ctx.s['recipeTypes'], c.get('recipeTypeIds'))],
            'articles': [article_v(ctx, a) for a in pick(ctx.s['articles'], c.get('articleIds'))]},
        recommendedChallenges=lambda _: [challenge_v(ctx, x) for x in pick(ctx.s['challenges'], c.get('recommendedChallengeIds'))],
        recommendedPrograms=lambda _: [program_v(ctx, x) for x in pick(ctx.s['programs'], c.get('recommendedProgramIds'))],
        recommendedMiniChallenges=lambda _: [valsa_v(ctx, x) for x in pick(ctx.s['miniChallenges'], c.get('recommendedMiniChallengeIds'))],
        communityBoard=lambda _: board_v(ctx, find(ctx.s['boards'], c.get('boardId'))),
        joinStatus=lambda _: join_status(ctx, 'challengeProgress', c, 'simultaneousMajorChallengeLimit', 'challenges'),
        status=prog['status'] if prog else 'Passive')


def join_status(ctx, key, rec, limit_key, label):
    u = ctx.user
    if u is None:
        return {'canJoin': False, 'message': 'Log in to join.'}
    if (u[key].get(rec['id']) or {}).get('status') == 'Active':
        return {'canJoin': False, 'message': 'You have already joined.'}
    active = sum(1 for p in u[key].values() if p['status'] == 'Active')
    if limit_key and active >= user_limits(u)[limit_key]:
        return {'canJoin': False, 'message': 'You can follow at most %d %s at the same time.' % (user_limits(u)[limit_key], label)}
    if rec.get('isProduct') and rec['id'] not in u['purchases']:
        return {'canJoin': False, 'message': 'Buy this program to join.'}
    return {'canJoin': True, 'message': None}


def user_limits(u):
    return {'simultaneousMajorChallengeLimit': u.get('simultaneousMajorChallengeLimit', 2),
            'simultaneousValsaRioLimit': u.get('simultaneousValsaRioLimit', 3)}


def valsa_v(ctx, v):
    u = ctx.user
    prog = progress_of(ctx, 'valsaRioProgress', v['id']) if u else None
    tasks = pick(ctx.s['tasks'], v['taskIds'])
    return typed(
        'ValsaRio', v, goals=lambda _: goals_of(ctx, v), improvementAreas=lambda _: area_v(ctx, v),
        tasks=lambda _: task_list(ctx, v['taskIds']), videos=[video_v(x) for x in v.get('videos', [])],
        benefits=[benefit_v(ctx, b) for b in v.get('benefits', [])],
        totalHealthyCoins=str(sum(int(t.get('healthyCoin') or 0) for t in tasks) * v['days']),
        userBadges=[{'badge': 'HABIT'}] if prog and prog['status'] == 'Finished' else [],
        joined=user_count(ctx, 'valsaRioProgress', v['id']), status=prog['status'] if prog else 'Passive')


def program_v(ctx, p):
    u = ctx.user
    minis = lambda ids: [valsa_v(ctx, x) for x in pick(ctx.s['miniChallenges'], ids)]
    return typed(
        'Program', p, goals=lambda _: goals_of(ctx, p), benefits=[benefit_v(ctx, b) for b in p.get('benefits', [])],
        faqs=p.get('faqs', []), hasPurchased=bool(u and p['id'] in u['purchases']),
        product=typed('Product', p['product']) if p.get('product') else None,
        communityBoard=lambda _: board_v(ctx, find(ctx.s['boards'], p.get('boardId'))),
        joinStatus=lambda _: join_status(ctx, 'programProgress', p, None, 'programs'),
        taskGroups=lambda _: [typed('TaskGroup', g, miniChallenges=minis(g['miniChallengeIds'])) for g in p['taskGroups']],
        programSchedules=lambda _: [typed('ProgramSchedule', {
            'id': '%s-d%d' % (p['id'], s['day']), 'day': s['day'],
            'valsaRio': valsa_v(ctx, find(ctx.s['miniChallenges'], s['valsaRioId'])), 'program': {'id': p['id']}})
            for s in p['schedule']])


def owner_v(ctx, uid):
    u = find(ctx.s['users'], uid) or {'id': uid, 'email': ''}
    return {'__typename': 'User', 'id': u['id'], 'firstName': u.get('firstName'), 'lastName': u.get('lastName'),
            'email': u.get('email'), 'profilePhoto': u.get('profilePhoto'), 'type': u.get('type')}


def comment_v(ctx, c):
    me = ctx.user['id'] if ctx.user else None
    return typed('CommunityComment', c, owner=owner_v(ctx, c['ownerId']), likes=[{'id': x} for x in c['likes']],
                 isLiked=me in c['likes'], isReported=me in c['reports'],
                 replies=lambda _: [comment_v(ctx, r) for r in ctx.s['comments'] if r['parentId'] == c['id']])


def post_v(ctx, p):
    me = ctx.user['id'] if ctx.user else None
    comments = [c for c in ctx.s['comments'] if c['postId'] == p['id']]
    post = typed('CommunityPost', p, owner=owner_v(ctx, p['ownerId']), likes=[{'id': x} for x in p['likes']],
                 board=lambda _: board_v(ctx, find(ctx.s['boards'], p['boardId'])),
                 comments=lambda _: [comment_v(ctx, c) for c in comments if c['parentId'] is None])
    return {'__typename': 'CommunityPostItem', 'post': post, 'isLiked': me in p['likes'], 'isReported': me in p['reports'],
            'likesCount': len(p['likes']), 'commentCount': len(comments)}


def can_see_post(ctx, p):
    u = ctx.user
    board = find(ctx.s['boards'], p['boardId']) or {}
    return not p.get('isPrivate') or p['ownerId'] == u['id'] or board.get('coachId') == u['id']


def counters(ctx, u):
    finished = sum(1 for kind in ('challengeProgress', 'valsaRioProgress', 'programProgress')
                   for p in u[kind].values() for day in p.get('log', {}).values()
                   for e in day.values() if e.get('status') == 'Finished')
    return {'articlesRead': len(u['readArticles']), 'recipesDone': len(u['doneRecipes']), 'tasksFinished': finished,
            'postsCreated': sum(1 for p in ctx.s['posts'] if p['ownerId'] == u['id'])}


def badges_v(ctx, u):
    c = counters(ctx, u) if u else {}
    return [typed('Badge', b, hasBadge=c.get(b['rule'], 0) >= b['count']) for b in ctx.s['badges']]


def ranked(ctx, users):
    users = [x for x in users if x.get('status') != 'Deactivated']
    return sorted(users, key=lambda x: (-int(x.get('totalHealthyCoins') or 0), x['createdAt']))


def rank_of(ctx, u, corporate=False):
    pool = [x for x in ctx.s['users'] if not corporate or (u.get('corporationId') and x.get('corporationId') == u['corporationId'])]
    if corporate and not u.get('corporationId'):
        return None
    return [x['id'] for x in ranked(ctx, pool)].index(u['id']) + 1


def user_v(ctx, u):
    """The User type; the password hash and tokens never leave the server."""
    hidden = ('passwordHash', 'tokens', 'favorites', 'readArticles', 'doneRecipes', 'challengeProgress',
              'valsaRioProgress', 'programProgress', 'purchases', 'moods', 'inputReplies', 'surveyAnswers', 'invites')
    rec = {k: v for k, v in u.items() if k not in hidden}
    active = lambda kind: sum(1 for p in u[kind].values() if p['status'] == 'Active')
    year = today().year
    c = counters(ctx, u)
    return typed(
        'User', rec, **user_limits(u),
        age=str(year - u['birthYear']) if u.get('birthYear') else None,
        totalHealthyCoins=str(u.get('totalHealthyCoins', 0)), totalExperiencePoints=str(u.get('totalExperiencePoints', 0)),
        goalPriorities=[typed('UserGoalPriority', {'id': '%s-%s' % (u['id'], gp['goalId']), 'priority': gp['priority'],
                                                   'goal': goal_v(find(ctx.s['goals'], gp['goalId']))})
                        for gp in sorted(u.get('goalPriorities', []), key=lambda x: x['priority'])],
        corporation=lambda _: typed('Corporation', {k: v for k, v in (find(ctx.s['corporations'], u.get('corporationId')) or {}).items()
                                                   if k != 'code'}) if u.get('corporationId') else None,
        badges=lambda _: badges_v(ctx, u), status=u.get('status', 'Active'),
        activeChallengeCount=active('challengeProgress'), activeValsaRioCount=active('valsaRioProgress'),
        totalChallenges=len(u['challengeProgress']), totalMiniChallenges=len(u['valsaRioProgress']),
        totalChallengeDays=sum(len(p.get('log', {})) for p in u['challengeProgress'].values()),
        leaderboardRank=lambda _: rank_of(ctx, u), corporateLeaderboardRank=lambda _: rank_of(ctx, u, True),
        goalLevels=lambda _: [{'goal': goal_v(find(ctx.s['goals'], gp['goalId'])), 'progress': min(100, 10 * c['tasksFinished'])}
                              for gp in u.get('goalPriorities', [])],
        invitedUsers=lambda _: [user_v(ctx, x) for x in ctx.s['users'] if x.get('invitedBy') == u['id']],
        userDayStreaks=lambda _: {'goals': [[gp['goalId'] for gp in u.get('goalPriorities', [])]],
                                  'userTaskCompletionStreak': streak(u)},
        fcmIds=u.get('fcmIds', []), socialRegister=bool(u.get('socialPlatform')), confirmedGuest=True,
        isFreebie=bool(u.get('freebieMail')), hasPremium=bool(u.get('hasPremium')),
        hasAnsweredSurvey=bool(u.get('hasAnsweredSurvey')), over18=u.get('over18'))


def streak(u):
    days = {d for kind in ('challengeProgress', 'valsaRioProgress', 'programProgress') for p in u[kind].values()
            for d, e in p.get('log', {}).items() if any(x.get('status') == 'Finished' for x in e.values())}
    n, d = 0, today()
    if str(d) not in days:
        d -= dt.timedelta(days=1)
    while str(d) in days:
        n, d = n + 1, d - dt.timedelta(days=1)
    return n


def progress_of(ctx, kind, id_):
    """The user's progression on a challenge, mini challenge or program; it finishes when its days run out."""
    p = ctx.user[kind].get(id_)
    if p and p['status'] == 'Active':
        total = p.get('challengeDays')
        if kind == 'valsaRioProgress':
            v = find(ctx.s['miniChallenges'], id_)
            done = [d for d, e in p['log'].items() if all(e.get(t, {}).get('status') == 'Finished' for t in v['taskIds'])]
            if len(done) >= v['days']:
                p['status'] = 'Finished'
        elif kind == 'programProgress':
            total = find(ctx.s['programs'], id_)['totalDays']
        if total and day_of(p) > total:
            p['status'] = 'Finished'
    return p


# ---------------------------------------------------------------- resolvers

QUERY, MUTATION = {}, {}


def query(fn):
    QUERY[fn.__name__] = fn
    return fn


def mutation(fn):
    MUTATION[fn.__name__] = fn
    return fn


def page(items, f):
    skip = f.get('skip') or 0
    limit = f.get('limit') or f.get('take')
    return items[skip:skip + limit] if limit else items[skip:]


def text_match(rec, q):
    q = (q or '').strip().lower()
    return not q or any(q in str(rec.get(k) or '').lower() for k in ('name', 'en_name', 'description', 'shortDescription'))


def goal_match(rec, ids):
    return not ids or bool(set(ids) & set(rec.get('goalIds', [])))


def my_goal_ids(ctx, given=None):
    if given:
        return [g['goalId'] for g in sorted(given, key=lambda g: g.get('priority') or 0)]
    if ctx.user:
        return [g['goalId'] for g in sorted(ctx.user.get('goalPriorities', []), key=lambda g: g['priority'])]
    return []


def by_goals(recs, goal_ids):
    """Records of the given goals first (in goal priority order), then the rest."""
    rank = lambda r: min([goal_ids.index(g) for g in r.get('goalIds', []) if g in goal_ids] or [len(goal_ids)])
    return sorted(recs, key=rank)


# --- account

def issue_token(ctx, u):
    token = '%s.%s' % (u['id'], secrets.token_hex(16))
    ctx.s['tokens'][token] = u['id']
    ctx.user = u
    return token


def add_fcm(u, fcm):
    if fcm and fcm not in u['fcmIds']:
        u['fcmIds'].append(fcm)


def new_user(ctx, a, email, **extra):
    u = {'id': ctx.store.new_id('u'), 'email': email, 'firstName': a.get('firstName'), 'lastName': a.get('lastName'),
         'gender': None, 'birthYear': None, 'measurementUnit': 'metric', 'language': ctx.language if ctx.language in ('EN', 'TR') else 'EN',
         'type': 'user', 'role': 'user', 'totalHealthyCoins': 0, 'totalExperiencePoints': 0, 'createdAt': iso(now()),
         'isAgreementAccepted': a.get('isAgreementAccepted'), 'invitedBy': a.get('invitedBy') or None,
         'freebieMail': a.get('freebieMail') or None, 'goalPriorities': [], 'hasAnsweredSurvey': False,
         'utm': {k: a.get(k) for k in ('utm_source', 'utm_campaign', 'utm_value') if a.get(k)}}
    u.update(extra)
    for key in ('readArticles', 'doneRecipes', 'purchases', 'fcmIds', 'moods', 'campaignKeys', 'surveyAnswers', 'invites'):
        u[key] = []
    u.update(favorites={'challenges': [], 'recipes': [], 'articles': []}, challengeProgress={}, valsaRioProgress={},
             programProgress={}, inputReplies={})
    add_fcm(u, a.get('fcmId'))
    ctx.s['users'].append(u)
    return u


def user_by_email(ctx, email):
    email = (email or '').strip().lower()
    return next((u for u in ctx.s['users'] if u['email'].lower() == email), None)


def corporation_by_code(ctx, code):
    code = (code or '').strip()
    return next((c for c in ctx.s['corporations'] if code and (c['id'] == code or c['code'].lower() == code.lower())), None)


@mutation
def register(ctx, a):
    email = (a['email'] or '').strip()
    if not re.fullmatch(r'[^@\s]+@[^@\s]+\.[^@\s]+', email):
        raise GQLError('Please enter a valid e-mail address.')
    if user_by_email(ctx, email):
        raise GQLError('An account with this e-mail already exists.')
    if len(a['password']) < 6:
        raise GQLError('The password must be at least 6 characters long.')
    if not a.get('isAgreementAccepted'):
        raise GQLError('The user agreement must be accepted.')
    corp = None
    if a.get('promoCode'):
        corp = corporation_by_code(ctx, a['promoCode'])
        if corp is None:
            raise GQLError('The corporate code "%s" is not valid.' % a['promoCode'])
    u = new_user(ctx, a, email, passwordHash=hash_password(a['password']), corporationId=corp['id'] if corp else None)
    return {'token': issue_token(ctx, u), 'user': user_v(ctx, u), 'isNewUser': True}


@mutation
def authenticate(ctx, a):
    u = user_by_email(ctx, a['email'])
    if u is None or not u.get('passwordHash'):
        raise GQLError('No account was found for this e-mail address.')
    if not check_password(u, a['password']):
        raise GQLError('Wrong password.')
    if u.get('status') == 'Deactivated':
        raise GQLError('This account has been deactivated.')
    add_fcm(u, a.get('fcmId'))
    return {'token': issue_token(ctx, u), 'user': user_v(ctx, u), 'isNewUser': False}


@mutation
def socialAuth(ctx, a):
    # The provider's token can't be checked here: any non-empty token is taken as proof of the e-mail
    # (or, without an e-mail, of a platform account keyed by the token).
    if not a.get('authtoken'):
        raise GQLError('The social login token is missing.')
    email = a.get('email') or '%s-%s@social.example.com' % (a['platform'].lower(), hashlib.sha256(a['authtoken'].encode()).hexdigest()[:12])
    u = user_by_email(ctx, email)
    if u and u.get('status') == 'Deactivated':
        raise GQLError('This account has been deactivated.')
    is_new = u is None
    if is_new:
        u = new_user(ctx, a, email, socialPlatform=a['platform'])
    add_fcm(u, a.get('fcmId'))
    return {'token': issue_token(ctx, u), 'user': user_v(ctx, u), 'isNewUser': is_new}


@mutation
def startForgotPassword(ctx, a):
    u = user_by_email(ctx, a['email'])
    if u is None:
        raise GQLError('No account was found for this e-mail address.')
    # Four digits: the app's PIN field (pin-edittext-field's default) holds four.
    code = '%04d' % secrets.randbelow(10 ** 4)
    ctx.s['resetCodes'][code] = {'userId': u['id'], 'expires': iso(now() + dt.timedelta(hours=1)), 'checked': False}
    print('password reset code for %s: %s' % (u['email'], code), file=sys.stderr, flush=True)
    return True


def reset_entry(ctx, code):
    e = ctx.s['resetCodes'].get((code or '').strip())
    if e is None or parse_iso(e['expires']) < now():
        raise GQLError('The code is wrong or has expired.')
    return e


@mutation
def checkForgotPasswordCode(ctx, a):
    e = reset_entry(ctx, a['code'])
    if find(ctx.s['users'], e['userId'])['email'].lower() != a['email'].strip().lower():
        raise GQLError('The code is wrong or has expired.')
    e['checked'] = True
    return True


@mutation
def forgotPassword(ctx, a):
    e = reset_entry(ctx, a['code'])
    if len(a['newPassword']) < 6:
        raise GQLError('The password must be at least 6 characters long.')
    u = find(ctx.s['users'], e['userId'])
    u['passwordHash'] = hash_password(a['newPassword'])
    del ctx.s['resetCodes'][a['code'].strip()]
    return True


@mutation
def changePassword(ctx, a):
    u = ctx.me()
    if not u.get('passwordHash') or not check_password(u, a['oldPassword']):
        raise GQLError('The current password is wrong.')
    if a['newPassword1'] != a['newPassword2']:
        raise GQLError('The new passwords do not match.')
    if len(a['newPassword1']) < 6:
        raise GQLError('The password must be at least 6 characters long.')
    u['passwordHash'] = hash_password(a['newPassword1'])
    return True


@mutation
def deactivateAccount(ctx, a):
    u = ctx.me()
    u['status'] = 'Deactivated'
    for t in [t for t, uid in ctx.s['tokens'].items() if uid == u['id']]:
        del ctx.s['tokens'][t]
    return True


@query
def myProfile(ctx, a):
    return user_v(ctx, ctx.me())


@mutation
def editProfile(ctx, a):
    u = ctx.me()
    if 'email' in a and a['email'] is not None:
        other = user_by_email(ctx, a['email'])
        if other and other is not u:
            raise GQLError('An account with this e-mail already exists.')
    if a.get('birthYear') is not None and not 1900 <= a['birthYear'] <= today().year:
        raise GQLError('The birth year %d is not valid.' % a['birthYear'])
    if a.get('measurementUnit') is not None and a['measurementUnit'] not in ('metric', 'imperial'):
        raise GQLError('Unknown measurement unit "%s" (metric or imperial).' % a['measurementUnit'])
    for key in ('height', 'weight'):
        if a.get(key) is not None and not re.fullmatch(r'\d+(\.\d+)?', str(a[key])):
            raise GQLError('The %s "%s" is not a number.' % (key, a[key]))
    if 'goalPriorities' in a:
        gps = [g for g in (a['goalPriorities'] or []) if g]
        for g in gps:
            find(ctx.s['goals'], g.get('goalId'), 'Goal')
        u['goalPriorities'] = [{'goalId': g['goalId'], 'priority': g.get('priority') or i + 1} for i, g in enumerate(gps)]
    if a.get('age') is not None and 'birthYear' not in a and str(a['age']).isdigit():
        u['birthYear'] = today().year - int(a['age'])
    for key in ('email', 'firstName', 'lastName', 'height', 'weight', 'gender', 'profilePhoto', 'timeZone', 'hasPremium',
                'birthYear', 'measurementUnit', 'isAgreementAccepted', 'over18', 'language', 'userDevice'):
        if key in a:
            u[key] = a[key]
    add_fcm(u, a.get('fcmId'))
    return user_v(ctx, u)


@mutation
def inviteUser(ctx, a):
    u = ctx.me()
    if a['invitedUser'] not in u['invites']:
        u['invites'].append(a['invitedUser'])
    return True


@mutation
def updateUserAppUsage(ctx, a):
    u = ctx.me()
    u['appUsageSeconds'] = u.get('appUsageSeconds', 0) + max(0, a['seconds'])
    return True


@mutation
def submitFeedback(ctx, a):
    u = ctx.me()
    ctx.s['feedback'].append({'id': ctx.store.new_id('fb'), 'userId': u['id'], 'title': a.get('title'),
                              'feedback': a['feedback'], 'createdAt': iso(now())})
    return True


@mutation
def submitAbandonFeedback(ctx, a):
    u = ctx.me()
    rec = dict(a, id=ctx.store.new_id('af'), fromUserId=u['id'], createdAt=iso(now()))
    ctx.s['abandonFeedback'].append(rec)
    return rec


@mutation
def addUserCampaignKey(ctx, a):
    u = ctx.me()
    if a['utm_source_key'] not in u['campaignKeys']:
        u['campaignKeys'].append(a['utm_source_key'])
    return a['utm_source_key']


@query
def getCampaign(ctx, a):
    c = next((c for c in ctx.s['campaigns'] if c['key'] == a['key'] or c['id'] == a['key']), None)
    return typed('Campaign', c) if c else None


# --- onboarding, goals, quizzes

@query
def getGoalList(ctx, a):
    corp = ctx.user and ctx.user.get('corporationId')
    return [goal_v(g) for g in ctx.s['goals'] if g['type'] != 'Corporation' or corp]


@query
def getOnboardList(ctx, a):
    return ctx.s['onboardList']


@query
def getOnboardSurveys(ctx, a):
    return ctx.s['onboardSurveys']


@mutation
def submitOnboardSurvey(ctx, a):
    u = ctx.me()
    known = {x['id'] for s in ctx.s['onboardSurveys'] for x in s['question']['answers']}
    unknown = [x for x in a['answerID'] if x not in known]
    if unknown:
        raise GQLError('Unknown survey answer "%s".' % unknown[0])
    u['surveyAnswers'] = list(a['answerID'])
    u['hasAnsweredSurvey'] = True
    return True


# --- content lists (explore, home, library)

def content_lists(ctx, goal_ids, f):
    q = f.get('query') or f.get('search')
    sel = lambda coll: [r for r in ctx.s[coll] if goal_match(r, goal_ids) and text_match(r, q)]
    return {'challenges': [challenge_v(ctx, c) for c in sel('challenges')],
            'programs': [program_v(ctx, p) for p in sel('programs') if not p['isSeries']],
            'series': [program_v(ctx, p) for p in sel('programs') if p['isSeries']],
            'miniChallenges': [valsa_v(ctx, v) for v in sel('miniChallenges')]}


@query
def getContents(ctx, a):
    f = a.get('filter') or {}
    goals = [g for g in getGoalList(ctx, {}) if not f.get('goalIds') or g['id'] in f['goalIds']]
    return [{'goal': g, 'contents': content_lists(ctx, [g['id']], f)} for g in goals]


@query
def getGoalContents(ctx, a):
    find(ctx.s['goals'], a['goalId'], 'Goal')
    return content_lists(ctx, [a['goalId']], a.get('filter') or {})


@query
def getChallengeList(ctx, a):
    f = a.get('filter') or {}
    u = ctx.user
    out = [c for c in ctx.s['challenges'] if goal_match(c, f.get('goalIds')) and text_match(c, f.get('query'))]
    if f.get('isFavorited'):
        out = [c for c in out if c['id'] in ctx.me()['favorites']['challenges']]
    if f.get('myChallenges'):
        out = [c for c in out if u and (u['challengeProgress'].get(c['id']) or {}).get('status') == 'Active']
    return page([challenge_v(ctx, c) for c in out], f)


@query
def getSuggestedChallenges(ctx, a):
    goals = my_goal_ids(ctx, a.get('goalPriorities'))
    return [challenge_v(ctx, c) for c in by_goals(ctx.s['challenges'], goals)]


def valsa_list(ctx, f):
    goals = my_goal_ids(ctx, f.get('goalPriorities'))
    out = by_goals(ctx.s['miniChallenges'], goals)
    if f.get('myChallenges'):
        ctx.me()
        out = [v for v in out if (progress_of(ctx, 'valsaRioProgress', v['id']) or {}).get('status') in ('Active', 'Finished')]
    return page([valsa_v(ctx, v) for v in out], f)


@query
def getValsaRioList(ctx, a):
    return valsa_list(ctx, a.get('filter') or {})


@query
def getSuggestedValsaRioList(ctx, a):
    return valsa_list(ctx, a.get('filter') or {})


@query
def getSuggestedPrograms(ctx, a):
    return [program_v(ctx, p) for p in by_goals(ctx.s['programs'], my_goal_ids(ctx))]


@query
def getProductContents(ctx, a):
    f = a.get('filter') or {}
    return {'programs': [program_v(ctx, p) for p in ctx.s['programs'] if p.get('isProduct') and goal_match(p, f.get('goalIds'))]}


@query
def getMyDaySuggestions(ctx, a):
    goals = my_goal_ids(ctx)
    u = ctx.me()
    # What the user doesn't follow yet, in the order of the user's goals.
    free = lambda coll, key: [r for r in by_goals(ctx.s[coll], goals) if (u[key].get(r['id']) or {}).get('status') != 'Active']
    return {'recipes': [recipe_v(ctx, r) for r in by_goals(ctx.s['recipes'], goals)[:3]],
            'articles': [article_v(ctx, x) for x in by_goals(ctx.s['articles'], goals) if x['id'] not in u['readArticles']][:3],
            'recipeTypes': [recipe_type_v(t) for t in ctx.s['recipeTypes']],
            'challenges': [challenge_v(ctx, c) for c in free('challenges', 'challengeProgress')[:3]],
            'programs': [program_v(ctx, p) for p in free('programs', 'programProgress')[:3]],
            'miniChallenges': [valsa_v(ctx, v) for v in free('miniChallenges', 'valsaRioProgress')[:3]]}


# --- articles

def article_filter(ctx, f):
    out = [x for x in ctx.s['articles'] if goal_match(x, f.get('goalIds')) and text_match(x, f.get('query') or f.get('search'))]
    if f.get('onHomePage'):
        out = [x for x in out if x.get('onHomePage')]
    if f.get('isRead'):
        out = [x for x in out if x['id'] in ctx.me()['readArticles']]
    if f.get('isFavorited'):
        out = [x for x in out if x['id'] in ctx.me()['favorites']['articles']]
    return out


@query
def getArticleList(ctx, a):
    f = a.get('filter') or {}
    return page([article_v(ctx, x) for x in article_filter(ctx, f)], f)


@query
def getArticle(ctx, a):
    return article_v(ctx, find(ctx.s['articles'], a['id'], 'Article'))


@query
def getArticleContents(ctx, a):
    f = a.get('filter') or {}
    out = []
    for g in ctx.s['goals']:
        if f.get('goalIds') and g['id'] not in f['goalIds']:
            continue
        arts = [article_v(ctx, x) for x in article_filter(ctx, dict(f, goalIds=[g['id']]))]
        if arts:
            out.append({'goal': goal_v(g), 'articles': page(arts, f)})
    return out


@query
def getSuggestedArticles(ctx, a):
    u = ctx.me()
    return [article_v(ctx, x) for x in by_goals(ctx.s['articles'], my_goal_ids(ctx)) if x['id'] not in u['readArticles']]


def new_badges(ctx, u, before):
    got = [b for b in badges_v(ctx, u) if b['hasBadge'] and b['id'] not in before]
    for b in got:
        notify(ctx, u['id'], 'New badge: %s' % b['name'], 'You earned the "%s" badge.' % b['name'], 'Badge')
    return got


def owned_badges(ctx, u):
    return {b['id'] for b in badges_v(ctx, u) if b['hasBadge']}


@mutation
def readArticle(ctx, a):
    u = ctx.me()
    find(ctx.s['articles'], a['id'], 'Article')
    before = owned_badges(ctx, u)
    if a['id'] not in u['readArticles']:
        u['readArticles'].append(a['id'])
    got = new_badges(ctx, u, before)
    return {'read': True, 'badge': got[0] if got else None}


def toggle(lst, id_):
    if id_ in lst:
        lst.remove(id_)
        return False
    lst.append(id_)
    return True


@mutation
def progressArticle(ctx, a):
    find(ctx.s['articles'], a['articleId'], 'Article')
    return toggle(ctx.me()['favorites']['articles'], a['articleId'])


# --- recipes

def recipe_filter(ctx, f):
    out = [r for r in ctx.s['recipes'] if goal_match(r, f.get('goalIds')) and text_match(r, f.get('query') or f.get('search'))]
    types = f.get('typeIds') or f.get('recipeTypeIds') or ([f['recipeType']] if f.get('recipeType') else None)
    if types:
        out = [r for r in out if r['typeId'] in types]
    if f.get('mealTypeIds'):
        out = [r for r in out if set(f['mealTypeIds']) & set(r.get('mealTypeIds', []))]
    if f.get('minCalories') is not None:
        out = [r for r in out if r.get('calories', 0) >= f['minCalories']]
    if f.get('maxCalories') is not None:
        out = [r for r in out if r.get('calories', 0) <= f['maxCalories']]
    if f.get('onHomePage'):
        out = [r for r in out if r.get('onHomePage')]
    if f.get('isFavorited'):
        out = [r for r in out if r['id'] in ctx.me()['favorites']['recipes']]
    if f.get('activeChallenges'):
        u = ctx.me()
        ids = {i for c in ctx.s['challenges'] if (u['challengeProgress'].get(c['id']) or {}).get('status') == 'Active'
               for i in c.get('recipeIds', [])}
        out = [r for r in out if r['id'] in ids]
    return out


@query
def getRecipeList(ctx, a):
    f = a.get('filter') or {}
    return page([recipe_v(ctx, r) for r in recipe_filter(ctx, f)], f)


@query
def getRecipe(ctx, a):
    return recipe_v(ctx, find(ctx.s['recipes'], a['id'], 'Recipe'))


@query
def getRecipeContents(ctx, a):
    f = a.get('filter') or {}
    out = []
    for t in sorted(ctx.s['recipeTypes'], key=lambda t: t['order']):
        recs = [recipe_v(ctx, r) for r in recipe_filter(ctx, dict(f, typeIds=[t['id']])) if
                not (f.get('typeIds') or f.get('recipeTypeIds') or f.get('recipeType')) or r['typeId'] in
                (f.get('typeIds') or f.get('recipeTypeIds') or [f.get('recipeType')])]
        if recs:
            out.append({'recipeType': recipe_type_v(t), 'recipes': page(recs, f)})
    return out


@query
def getRecipeTypeList(ctx, a):
    return [recipe_type_v(t) for t in sorted(ctx.s['recipeTypes'], key=lambda t: t['order'])]


@query
def getRecipeType(ctx, a):
    return recipe_type_v(find(ctx.s['recipeTypes'], a['id'], 'Recipe type'))


@query
def getRecipeMealTypeList(ctx, a):
    return ctx.s['mealTypes']


@query
def getSuggestedRecipes(ctx, a):
    return [recipe_v(ctx, r) for r in by_goals(ctx.s['recipes'], my_goal_ids(ctx))]


@mutation
def favoriteRecipe(ctx, a):
    find(ctx.s['recipes'], a['recipeId'], 'Recipe')
    return toggle(ctx.me()['favorites']['recipes'], a['recipeId'])


@mutation
def readRecipe(ctx, a):
    u = ctx.me()
    find(ctx.s['recipes'], a['id'], 'Recipe')
    before = owned_badges(ctx, u)
    if a['id'] not in u['doneRecipes']:
        u['doneRecipes'].append(a['id'])
    got = new_badges(ctx, u, before)
    return {'read': True, 'badge': got[0] if got else None}


# --- playlists

@query
def getPlayListCategories(ctx, a):
    return ctx.s['playlistCategories']


@query
def getPlayLists(ctx, a):
    f = a.get('filter') or {}
    out = [p for p in ctx.s['playlists'] if p.get('published')]
    if f.get('categoryIds'):
        out = [p for p in out if set(f['categoryIds']) & set(p['categoryIds'])]
    if f.get('name'):
        out = [p for p in out if f['name'].lower() in p['name'].lower()]
    return page([typed('PlayList', p, videos=[video_v(v) for v in p['videos']]) for p in out], f)


# --- challenges

@query
def getChallenge(ctx, a):
    return challenge_v(ctx, find(ctx.s['challenges'], a['id'], 'Challenge'))


@mutation
def favoriteChallenge(ctx, a):
    find(ctx.s['challenges'], a['challengeId'], 'Challenge')
    return toggle(ctx.me()['favorites']['challenges'], a['challengeId'])


def challenge_progress_v(ctx, c, p):
    date = str(today())
    tasks = {}
    for tid in p['selectedTaskIds']:
        status, step = task_state(p, tid, date)
        tasks[tid] = {'status': status, 'currentStep': step, 'startDate': p['startDate'],
                      'progressPercentage': 100 if status == 'Finished' else 0, 'timeFrameStartDate': p.get('fastingStartTime') or ''}
    finished = sum(1 for e in p['log'].values() for tid, x in e.items() if x.get('status') == 'Finished')
    total = len(p['selectedTaskIds']) * p['challengeDays']
    u = ctx.me()
    active = sum(1 for x in u['challengeProgress'].values() if x['status'] == 'Active')
    return typed('ChallengeProgression', {
        'id': p['id'], 'challengeId': c['id'], 'startDate': p['startDate'], 'status': p['status'],
        'challengeDays': p['challengeDays'], 'activeDay': min(day_of(p), p['challengeDays']), 'tasks': tasks,
        'availableToStart': p['status'] != 'Active', 'finishedTaskCount': finished, 'totalTaskCount': total,
        'progressPercentage': int(100 * finished / total) if total else 0,
        'onCountLimit': active >= user_limits(u)['simultaneousMajorChallengeLimit']})


@query
def getChallengeProgress(ctx, a):
    c = find(ctx.s['challenges'], a['challengeId'], 'Challenge')
    p = progress_of(ctx, 'challengeProgress', c['id'])
    return challenge_progress_v(ctx, c, p) if p else None


@query
def getChallengeProgressList(ctx, a):
    u = ctx.me()
    out = {}
    for cid in list(u['challengeProgress']):
        p = progress_of(ctx, 'challengeProgress', cid)
        if p['status'] == 'Active':
            out[cid] = plain(challenge_progress_v(ctx, find(ctx.s['challenges'], cid), p))
    return out


@query
def getSelectionTaskList(ctx, a):
    c = find(ctx.s['challenges'], a['challengeId'], 'Challenge')
    chosen = set(a.get('taskIds') or [])
    out = task_list(ctx, c['taskIds'])
    for t in out:
        t['isRecommendedTask'] = t['id'] in chosen
    return out


@mutation
def selectTasks(ctx, a):
    u = ctx.me()
    c = find(ctx.s['challenges'], a['challengeId'], 'Challenge')
    js = join_status(ctx, 'challengeProgress', c, 'simultaneousMajorChallengeLimit', 'challenges')
    if not js['canJoin']:
        raise GQLError(js['message'])
    ids = a.get('taskIds') or [t['id'] for t in pick(ctx.s['tasks'], c['taskIds']) if t.get('isMandatory')]
    wrong = [i for i in ids if i not in c['taskIds']]
    if wrong:
        raise GQLError('Task "%s" is not part of challenge "%s".' % (wrong[0], c['id']))
    old = u['challengeProgress'].get(c['id']) or {}
    days = a.get('challengeDays') or c['challengeDaysDefault']
    if days < 1:
        raise GQLError('A challenge lasts at least one day.')
    p = {'id': old.get('id') or ctx.store.new_id('cp'), 'status': 'Active', 'startDate': iso(now()), 'challengeDays': days,
         'selectedTaskIds': ids, 'fastingStartTime': a.get('fastingStartTime'), 'log': {}}
    u['challengeProgress'][c['id']] = p
    return {'id': p['id']}


@mutation
def setSuggestedTasks(ctx, a):
    u = ctx.me()
    c = find(ctx.s['challenges'], a['challengeId'], 'Challenge')
    ids = a.get('taskIds') or []
    wrong = [i for i in ids if i not in c['taskIds']]
    if wrong:
        raise GQLError('Task "%s" is not part of challenge "%s".' % (wrong[0], c['id']))
    p = u['challengeProgress'].get(c['id'])
    if p and p['status'] == 'Active':
        p['selectedTaskIds'] = ids
        return {'id': p['id']}
    u.setdefault('suggestedTasks', {})[c['id']] = ids
    return {'id': c['id']}


@mutation
def replyUserInput(ctx, a):
    u = ctx.me()
    c = find(ctx.s['challenges'], a['challengeId'], 'Challenge')
    if not any(i['id'] == a['userInputId'] or i.get('inputId') == a['userInputId'] for i in c.get('userInputs', [])):
        raise GQLError('Challenge "%s" has no user input "%s".' % (c['id'], a['userInputId']))
    rid = ctx.store.new_id('uir')
    u['inputReplies'].setdefault(c['id'], {})[a['userInputId']] = {'id': rid, 'type': a['type'], 'reply': a['reply']}
    return {'id': rid}


def active_progress(ctx, kind, id_, what):
    p = progress_of(ctx, kind, id_)
    if not p or p['status'] != 'Active':
        raise GQLError('You have not joined this %s.' % what)
    return p


def mark_task(ctx, p, task_ids, t, date=None):
    """Stores a task's status for a day; finishing it the first time that day earns its coins."""
    if t['id'] not in task_ids:
        raise GQLError('Task "%s" is not part of this challenge.' % t['id'])
    task = find(ctx.s['tasks'], t['id'], 'Task')
    date = date or str(today())
    entry = p['log'].setdefault(date, {}).setdefault(t['id'], {})
    was = entry.get('status')
    if t.get('status'):
        entry['status'] = t['status']
    for k in ('directive', 'activeTimeFrameStatus', 'duration'):
        if t.get(k) is not None:
            entry[k] = t[k]
    step = t.get('currentStep', t.get('counting'))  # mini challenges send currentStep, challenges counting
    if step is not None:
        entry['currentStep'] = step
    limit = task.get('trackerUpperLimit')
    if limit and entry.get('currentStep', 0) >= limit and not t.get('status'):
        entry['status'] = 'Finished'
    u = ctx.user
    if entry.get('status') == 'Finished' and was != 'Finished':
        u['totalHealthyCoins'] = int(u.get('totalHealthyCoins') or 0) + int(task.get('healthyCoin') or 0)
        u['totalExperiencePoints'] = int(u.get('totalExperiencePoints') or 0) + 10


@mutation
def progressChallenge(ctx, a):
    u = ctx.me()
    c = find(ctx.s['challenges'], a['challengeId'], 'Challenge')
    p = active_progress(ctx, 'challengeProgress', c['id'], 'challenge')
    if a.get('task'):
        before = owned_badges(ctx, u)
        t = a['task']
        date = None
        if t.get('startDate'):
            date = str(dt.datetime.fromtimestamp(t['startDate'] / 1000, dt.timezone.utc).date()) \
                if isinstance(t['startDate'], (int, float)) else str(t['startDate'])[:10]
        mark_task(ctx, p, p['selectedTaskIds'], t, date)
        # all tasks of the last day done finish the challenge (the app sends no challenge status for it)
        last = day_of(p, p['challengeDays'])
        if (date or str(today())) == last and all(task_state(p, tid, last)[0] == 'Finished' for tid in p['selectedTaskIds']):
            p['status'], p['endDate'] = 'Finished', iso(now())
        new_badges(ctx, u, before)
    if a.get('status'):
        p['status'] = a['status']
        p['endDate'] = iso(now()) if a['status'] in ('Abandon', 'Finished') else None
    return challenge_progress_v(ctx, c, p)


@mutation
def extendChallenge(ctx, a):
    c = find(ctx.s['challenges'], a['challengeId'], 'Challenge')
    p = active_progress(ctx, 'challengeProgress', c['id'], 'challenge')
    if a['day'] < day_of(p):
        raise GQLError('The challenge is already on day %d; it can\'t be shorter than that.' % day_of(p))
    p['challengeDays'] = a['day']
    return challenge_progress_v(ctx, c, p)


@mutation
def replyUserInput(ctx, a):
    c = find(ctx.s['challenges'], a['challengeId'], 'Challenge')
    ui = next((i for i in c.get('userInputs') or [] if a['userInputId'] in (i['id'], i['inputId'])), None)
    if ui is None:
        raise GQLError('User input "%s" not found.' % a['userInputId'], 'NOT_FOUND')
    ctx.me().setdefault('userInputReplies', {}).setdefault(c['id'], {})[ui['id']] = a['reply']
    return {'id': ui['id']}


@query
def getUserFinishedList(ctx, a):
    u = ctx.me()
    done = []
    for kind, coll, typ in (('challengeProgress', 'challenges', 'challenge'), ('programProgress', 'programs', 'program')):
        for cid in list(u[kind]):
            p = progress_of(ctx, kind, cid)
            if p['status'] == 'Finished':
                rec = find(ctx.s[coll], cid)
                done.append((p.get('endDate') or p['startDate'], rec, typ))
    if not done:
        return None
    _, rec, typ = max(done, key=lambda x: x[0])
    if typ == 'program' and rec.get('isSeries'):
        typ = 'series'
    nxt = next((c for c in by_goals(ctx.s['challenges'], my_goal_ids(ctx)) if c['id'] != rec['id'] and
                (u['challengeProgress'].get(c['id']) or {}).get('status') not in ('Active', 'Finished')), None)
    badge = next((b for b in badges_v(ctx, u) if b['hasBadge']), None)
    return {'nextId': nxt and nxt['id'], 'nextType': 'challenge' if nxt else None, 'nextName': nxt and nxt['name'],
            'nextEnName': nxt and nxt['en_name'], 'nextDescription': nxt and nxt['shortDescription'],
            'FinishedId': rec['id'], 'FinishedName': rec['name'], 'FinishedEnName': rec['en_name'],
            'FinishedImageSquare': rec.get('bannerImageSmall') or rec.get('imageSmall'), 'finishedType': typ, 'badge': badge}


# --- mini challenges (ValsaRio)

@query
def getValsaRio(ctx, a):
    return valsa_v(ctx, find(ctx.s['miniChallenges'], a['id'], 'Mini challenge'))


def valsa_progress_v(ctx, v, p):
    date = str(today())
    tasks = {}
    for tid in v['taskIds']:
        status, step = task_state(p, tid, date)
        tasks[tid] = {'status': status, 'currentStep': step}
    u = ctx.me()
    active = sum(1 for x in u['valsaRioProgress'].values() if x['status'] == 'Active')
    return {'id': p['id'], 'startDate': p['startDate'], 'status': p['status'], 'tasks': tasks,
            'onCountLimit': active >= user_limits(u)['simultaneousValsaRioLimit']}


@query
def getValsaRioProgress(ctx, a):
    v = find(ctx.s['miniChallenges'], a['challengeId'], 'Mini challenge')
    p = progress_of(ctx, 'valsaRioProgress', v['id'])
    return valsa_progress_v(ctx, v, p) if p else None


@query
def getValsaRioProgressList(ctx, a):
    u = ctx.me()
    out = {}
    for vid in list(u['valsaRioProgress']):
        p = progress_of(ctx, 'valsaRioProgress', vid)
        if p['status'] in ('Active', 'Finished'):
            out[vid] = valsa_progress_v(ctx, find(ctx.s['miniChallenges'], vid), p)
    return out


@query
def getValsaRioCountLimitStatus(ctx, a):
    """True when the user already follows as many mini challenges as allowed."""
    u = ctx.me()
    return sum(1 for p in u['valsaRioProgress'].values() if p['status'] == 'Active') >= user_limits(u)['simultaneousValsaRioLimit']


@mutation
def progressValsaRio(ctx, a):
    u = ctx.me()
    v = find(ctx.s['miniChallenges'], a['challengeId'], 'Mini challenge')
    p = progress_of(ctx, 'valsaRioProgress', v['id'])
    status = a.get('status')
    if status == 'Active' and (not p or p['status'] != 'Active'):
        js = join_status(ctx, 'valsaRioProgress', v, 'simultaneousValsaRioLimit', 'mini challenges')
        if not js['canJoin']:
            raise GQLError(js['message'])
        p = {'id': (p or {}).get('id') or ctx.store.new_id('vp'), 'status': 'Active', 'startDate': iso(now()), 'log': {}}
        u['valsaRioProgress'][v['id']] = p
    elif status:
        p = active_progress(ctx, 'valsaRioProgress', v['id'], 'mini challenge')
        p['status'] = status
    if a.get('task'):
        p = active_progress(ctx, 'valsaRioProgress', v['id'], 'mini challenge')
        before = owned_badges(ctx, u)
        mark_task(ctx, p, v['taskIds'], a['task'])
        new_badges(ctx, u, before)
        progress_of(ctx, 'valsaRioProgress', v['id'])
    if p is None:
        raise GQLError('You have not joined this mini challenge.')
    return {'id': p['id'], 'status': p['status']}


# --- programs and serials

@query
def getProgram(ctx, a):
    return program_v(ctx, find(ctx.s['programs'], a['id'], 'Program'))


@mutation
def addUserProduct(ctx, a):
    u = ctx.me()
    p = find(ctx.s['programs'], a['contentId'], 'Program')
    if not p.get('isProduct'):
        raise GQLError('Program "%s" is not sold on its own.' % p['id'])
    if p['id'] not in u['purchases']:
        u['purchases'].append(p['id'])
    return True


@mutation
def progressProgram(ctx, a):
    u = ctx.me()
    p = find(ctx.s['programs'], a['programId'], 'Program')
    if a['status'] == 'Active':
        js = join_status(ctx, 'programProgress', p, None, 'programs')
        if not js['canJoin']:
            raise GQLError(js['message'])
        old = u['programProgress'].get(p['id']) or {}
        u['programProgress'][p['id']] = pr = {'id': old.get('id') or ctx.store.new_id('pp'), 'status': 'Active',
                                              'startDate': iso(now()), 'log': {}}
    else:
        pr = active_progress(ctx, 'programProgress', p['id'], 'program')
        pr['status'], pr['endDate'] = 'Abandon', iso(now())
    return {'id': pr['id'], 'status': pr['status']}


def schedule_day(p, day):
    s = next((s for s in p['schedule'] if s['day'] == day), None)
    if s is None:
        raise GQLError('Program "%s" has no day %d.' % (p['id'], day))
    return s


@query
def getProgramProgress(ctx, a):
    f = a.get('filter') or {}
    p = find(ctx.s['programs'], f.get('programId'), 'Program')
    pr = progress_of(ctx, 'programProgress', p['id'])
    day = f.get('day') or (min(day_of(pr), p['totalDays']) if pr else 1)
    v = find(ctx.s['miniChallenges'], schedule_day(p, day)['valsaRioId'])
    date = day_of(pr, day) if pr else str(today())
    group = next((g for g in p['taskGroups'] if v['id'] in g['miniChallengeIds']), None)
    tasks = {}
    for t in pick(ctx.s['tasks'], v['taskIds']):
        status, step = task_state(pr, t['id'], date)
        tasks[t['id']] = plain(task_json(ctx, t, status, step, valsaRio={'id': v['id'], 'name': v['name'], 'en_name': v['en_name']}))
    return {'programProgression': pr and typed('ProgramProgression', pr, program=program_v(ctx, p),
                                               activeDay=min(day_of(pr), p['totalDays'])),
            'taskGroup': group, 'valsaRioId': v['id'], 'tasks': tasks}


@query
def getProgramProgressList(ctx, a):
    u = ctx.me()
    out = []
    for pid in list(u['programProgress']):
        pr = progress_of(ctx, 'programProgress', pid)
        if pr['status'] != 'Active':
            continue
        p = find(ctx.s['programs'], pid)
        day = min(day_of(pr), p['totalDays'])
        vid = schedule_day(p, day)['valsaRioId']
        out.append({'activeDay': day, 'program': program_v(ctx, p), 'status': pr['status'],
                    'taskGroup': next((g for g in p['taskGroups'] if vid in g['miniChallengeIds']), None)})
    return out


@query
def getProgramTaskSelectionList(ctx, a):
    p = find(ctx.s['programs'], a['programId'], 'Program')
    return [{'day': s['day'], 'tasks': [task_json(ctx, t) for t in pick(ctx.s['tasks'], find(ctx.s['miniChallenges'], s['valsaRioId'])['taskIds'])]}
            for s in p['schedule']]


@mutation
def progressProgramValsaRio(ctx, a):
    u = ctx.me()
    p = find(ctx.s['programs'], a['programId'], 'Program')
    v = find(ctx.s['miniChallenges'], a['challengeId'], 'Mini challenge')
    pr = active_progress(ctx, 'programProgress', p['id'], 'program')
    day = min(day_of(pr), p['totalDays'])
    if schedule_day(p, day)['valsaRioId'] != v['id']:
        raise GQLError('Mini challenge "%s" is not on day %d of program "%s".' % (v['id'], day, p['id']))
    if a.get('task'):
        before = owned_badges(ctx, u)
        mark_task(ctx, pr, v['taskIds'], a['task'])
        new_badges(ctx, u, before)
    return {'id': pr['id']}


_progress_own_valsa_rio = progressValsaRio


@mutation
def progressValsaRio(ctx, a):
    """The app sends every water count as mini-challenge progress with the task's parent id (ChallengeSync). For a
    challenge's task it is stored on that challenge's progress, where My Day and the challenge read the task's step;
    a task of a mini challenge the user doesn't follow on its own but has today in an active program (the water
    glasses of a program task) is stored on that program's progress."""
    c = find(ctx.s['challenges'], a['challengeId'])
    if c is not None and a.get('task') and not a.get('status'):
        p = active_progress(ctx, 'challengeProgress', c['id'], 'challenge')
        mark_task(ctx, p, p['selectedTaskIds'], a['task'])
        return {'id': p['id'], 'status': p['status']}
    u = ctx.me()
    v = find(ctx.s['miniChallenges'], a['challengeId'], 'Mini challenge')
    own = progress_of(ctx, 'valsaRioProgress', v['id'])
    if a.get('task') and not a.get('status') and not (own and own['status'] == 'Active'):
        for pid in list(u['programProgress']):
            pr, p = progress_of(ctx, 'programProgress', pid), find(ctx.s['programs'], pid)
            if pr['status'] == 'Active' and schedule_day(p, min(day_of(pr), p['totalDays']))['valsaRioId'] == v['id']:
                mark_task(ctx, pr, v['taskIds'], a['task'])
                return {'id': pr['id'], 'status': pr['status']}
    return _progress_own_valsa_rio(ctx, a)


# --- My Day

def parse_day(value):
    if isinstance(value, (int, float)) or (isinstance(value, str) and value.isdigit()):
        return dt.datetime.fromtimestamp(int(value) / 1000, dt.timezone.utc).date()
    try:
        return dt.date.fromisoformat(str(value)[:10])
    except ValueError:
        raise GQLError('Date cannot represent value %s.' % json.dumps(value))


@query
def getMyDay(ctx, a):
    u = ctx.me()
    date = parse_day(a['date'])
    groups = {'EarlyDay': [], 'AfterMidday': [], 'BeforeBed': [], 'Other': []}

    def add(t, p, **parent):
        status, step = task_state(p, t['id'], str(date))
        groups[t.get('timelineGroup') or 'Other'].append(task_json(ctx, t, status, step, **parent))

    def running(p, days):
        start = parse_iso(p['startDate']).date()
        return p['status'] in ('Active', 'Finished') and start <= date and (not days or (date - start).days < days)

    for cid in list(u['challengeProgress']):
        p = progress_of(ctx, 'challengeProgress', cid)
        c = find(ctx.s['challenges'], cid)
        if running(p, p['challengeDays']):
            for t in pick(ctx.s['tasks'], p['selectedTaskIds']):
                add(t, p, challenge=challenge_v(ctx, c))
    for vid in list(u['valsaRioProgress']):
        p = progress_of(ctx, 'valsaRioProgress', vid)
        v = find(ctx.s['miniChallenges'], vid)
        if running(p, v['days']) and p['status'] == 'Active':
            for t in pick(ctx.s['tasks'], v['taskIds']):
                add(t, p, valsaRio=valsa_v(ctx, v))
    for pid in list(u['programProgress']):
        p = progress_of(ctx, 'programProgress', pid)
        prog = find(ctx.s['programs'], pid)
        if running(p, prog['totalDays']):
            v = find(ctx.s['miniChallenges'], schedule_day(prog, (date - parse_iso(p['startDate']).date()).days + 1)['valsaRioId'])
            for t in pick(ctx.s['tasks'], v['taskIds']):
                add(t, p, program=program_v(ctx, prog), valsaRio=valsa_v(ctx, v))
    return groups


# --- moods

@mutation
def addMood(ctx, a):
    u = ctx.me()
    u['moods'].append({'id': ctx.store.new_id('m'), 'mood': a['moodType'], 'createdAt': iso(now())})
    return True


@query
def getMoodTracker(ctx, a):
    since = now() - dt.timedelta(days=7)
    return [m for m in ctx.me()['moods'] if parse_iso(m['createdAt']) >= since]


@query
def getTodaysMood(ctx, a):
    d = str(today())
    return next((m for m in reversed(ctx.me()['moods']) if m['createdAt'][:10] == d), None)


# --- community

def visible_boards(ctx):
    u = ctx.me()
    for b in ctx.s['boards']:
        if b.get('corporate') and b.get('corporationId') != u.get('corporationId'):
            continue
        joined = bool(b.get('open') or b.get('corporate') or b.get('coachId') == u['id'] or
                      any(c.get('boardId') == b['id'] and (u[k].get(c['id']) or {}).get('status') in ('Active', 'Finished')
                          for k, coll in (('challengeProgress', 'challenges'), ('programProgress', 'programs'))
                          for c in ctx.s[coll]) or
                      any(p['boardId'] == b['id'] and p['ownerId'] == u['id'] for p in ctx.s['posts']))
        yield b, joined


@query
def getCommunityBoards(ctx, a):
    return [{'__typename': 'CommunityBoardItem', 'joined': j, 'board': board_v(ctx, b)} for b, j in visible_boards(ctx)]


def board_for(ctx, board_id):
    b = next((b for b, _ in visible_boards(ctx) if b['id'] == board_id), None)
    if b is None:
        raise GQLError('Community board "%s" not found.' % board_id, 'NOT_FOUND')
    return b


@query
def getCommunityPosts(ctx, a):
    f = a.get('filter') or {}
    board_for(ctx, f.get('boardId'))
    posts = [p for p in ctx.s['posts'] if p['boardId'] == f['boardId'] and can_see_post(ctx, p)]
    return page([post_v(ctx, p) for p in sorted(posts, key=lambda p: p['createdAt'], reverse=True)], f)


def post_for(ctx, post_id):
    p = find(ctx.s['posts'], post_id)
    if p is None or not can_see_post(ctx, p):
        raise GQLError('Post "%s" not found.' % post_id, 'NOT_FOUND')
    board_for(ctx, p['boardId'])
    return p


@query
def getCommunityPost(ctx, a):
    return post_v(ctx, post_for(ctx, a['postId']))


@mutation
def createCommunityPost(ctx, a):
    u = ctx.me()
    b = board_for(ctx, a['boardId'])
    if not a['content'].strip():
        raise GQLError('The post is empty.')
    before = owned_badges(ctx, u)
    p = {'id': ctx.store.new_id('po'), 'boardId': b['id'], 'ownerId': u['id'], 'content': a['content'], 'image': None,
         'video': None, 'videoThumbnail': None, 'isPrivate': bool(a.get('isPrivate')), 'published': True,
         'createdAt': iso(now()), 'likes': [], 'reports': []}
    ctx.s['posts'].append(p)
    if p['isPrivate'] and b.get('coachId'):
        notify(ctx, b['coachId'], 'New question', '%s asked: %s' % (u.get('firstName') or 'A user', a['content'][:80]),
               'DirectMessage', fromUserId=u['id'], communityPostId=p['id'])
    new_badges(ctx, u, before)
    return post_v(ctx, p)['post']


def comment_for(ctx, comment_id):
    c = find(ctx.s['comments'], comment_id, 'Comment')
    post_for(ctx, c['postId'])
    return c


def add_comment(ctx, post, parent, text):
    u = ctx.me()
    if not text.strip():
        raise GQLError('The comment is empty.')
    c = {'id': ctx.store.new_id('co'), 'postId': post['id'], 'parentId': parent and parent['id'], 'ownerId': u['id'],
         'comment': text, 'createdAt': iso(now()), 'likes': [], 'reports': []}
    ctx.s['comments'].append(c)
    to = (parent or post)['ownerId']
    if to != u['id']:
        notify(ctx, to, 'New reply' if parent else 'New comment', '%s: %s' % (u.get('firstName') or 'Someone', text[:80]),
               'Community', fromUserId=u['id'], communityPostId=post['id'])
    return comment_v(ctx, c)


@mutation
def createCommunityComment(ctx, a):
    return add_comment(ctx, post_for(ctx, a['postId']), None, a['comment'])


@mutation
def replyCommunityComment(ctx, a):
    c = comment_for(ctx, a['commentId'])
    return add_comment(ctx, find(ctx.s['posts'], c['postId']), c, a['comment'])


def set_member(lst, uid, on):
    if on and uid not in lst:
        lst.append(uid)
    if not on and uid in lst:
        lst.remove(uid)
    return True


@mutation
def likeCommunityPost(ctx, a):
    return set_member(post_for(ctx, a['postId'])['likes'], ctx.me()['id'], True)


@mutation
def unlikeCommunityPost(ctx, a):
    return set_member(post_for(ctx, a['postId'])['likes'], ctx.me()['id'], False)


@mutation
def likeCommunityComment(ctx, a):
    return set_member(comment_for(ctx, a['commentId'])['likes'], ctx.me()['id'], True)


@mutation
def unlikeCommunityComment(ctx, a):
    return set_member(comment_for(ctx, a['commentId'])['likes'], ctx.me()['id'], False)


def report(ctx, rec, key, id_):
    u = ctx.me()
    set_member(rec['reports'], u['id'], True)
    r = {'id': ctx.store.new_id('rp'), 'reportedBy': {'id': u['id']}, 'createdAt': iso(now()), key: id_}
    ctx.s['reports'].append(r)
    return r


@mutation
def reportCommunityPost(ctx, a):
    return report(ctx, post_for(ctx, a['postId']), 'postId', a['postId'])


@mutation
def reportCommunityComment(ctx, a):
    return report(ctx, comment_for(ctx, a['commentId']), 'commentId', a['commentId'])


# --- notes

def note_v(ctx, n):
    c = find(ctx.s['challenges'], n.get('challengeId')) or find(ctx.s['miniChallenges'], n.get('challengeId'))
    return typed('Note', n, challenge=c and {'id': c['id'], 'name': c['name'], 'en_name': c['en_name']})


def my_note(ctx, note_id):
    n = find(ctx.s['notes'], note_id)
    if n is None or n['userId'] != ctx.me()['id']:
        raise GQLError('Note "%s" not found.' % note_id, 'NOT_FOUND')
    return n


@query
def getNoteList(ctx, a):
    u = ctx.me()
    q = (a.get('query') or '').lower()
    out = [n for n in ctx.s['notes'] if n['userId'] == u['id'] and (not a.get('type') or n['type'] == a['type'])
           and (not q or q == (n.get('challengeId') or '').lower() or q in (n.get('title') or '').lower() or q in n['content'].lower())]
    return [note_v(ctx, n) for n in sorted(out, key=lambda n: n['createdAt'], reverse=True)]


@query
def getNote(ctx, a):
    return note_v(ctx, my_note(ctx, a['id']))


@mutation
def createNote(ctx, a):
    u = ctx.me()
    if a.get('challengeId') and not (find(ctx.s['challenges'], a['challengeId']) or find(ctx.s['miniChallenges'], a['challengeId'])):
        raise GQLError('Challenge "%s" not found.' % a['challengeId'], 'NOT_FOUND')
    n = {'id': ctx.store.new_id('no'), 'userId': u['id'], 'title': a['title'], 'content': a['content'],
         'mood': a.get('mood'), 'challengeId': a.get('challengeId'), 'type': a.get('type') or 'Note', 'createdAt': iso(now())}
    ctx.s['notes'].append(n)
    return note_v(ctx, n)


@mutation
def updateNote(ctx, a):
    n = my_note(ctx, a['id'])
    for k in ('title', 'content', 'mood'):
        if k in a:
            n[k] = a[k]
    n['updatedAt'] = iso(now())
    return note_v(ctx, n)


@mutation
def deleteNote(ctx, a):
    n = my_note(ctx, a['id'])
    ctx.s['notes'].remove(n)
    return note_v(ctx, n)


# --- badges, notifications, leaderboard, events

@query
def getBadges(ctx, a):
    return badges_v(ctx, ctx.me())


def notify(ctx, uid, title, body, icon, **refs):
    ctx.s['notifications'].append(dict({'id': ctx.store.new_id('n'), 'userId': uid, 'title': title, 'body': body,
                                        'iconType': icon, 'createdAt': iso(now()), 'unread': True}, **refs))


@query
def getNotificationLogs(ctx, a):
    u = ctx.me()
    out = []
    for n in sorted((n for n in ctx.s['notifications'] if n['userId'] == u['id']), key=lambda n: n['createdAt'], reverse=True):
        ref = lambda coll, key: find(ctx.s[coll], n.get(key))
        task = ref('tasks', 'taskId')
        post = ref('posts', 'communityPostId')
        out.append(typed('NotificationLog', n, user=owner_v(ctx, n.get('fromUserId') or u['id']),
                         task_en_name=task and task['en_name'], challenge=ref('challenges', 'challengeId'),
                         valsaRio=ref('miniChallenges', 'valsaRioId'), program=ref('programs', 'programId'),
                         event=ref('events', 'eventId'), articleId=n.get('articleId'), recipeId=n.get('recipeId'),
                         communityPost=post and dict(post, board=find(ctx.s['boards'], post['boardId']))))
    return out


@query
def getUnreadNotificationCount(ctx, a):
    u = ctx.me()
    return sum(1 for n in ctx.s['notifications'] if n['userId'] == u['id'] and n.get('unread'))


@query
def getLeaderboard(ctx, a):
    return leaderboard(ctx, ctx.s['users'], a)


@query
def getCorporateLeaderboard(ctx, a):
    u = ctx.me()
    if not u.get('corporationId'):
        raise GQLError('You are not a member of a corporation.')
    return leaderboard(ctx, [x for x in ctx.s['users'] if x.get('corporationId') == u['corporationId']], a)


def leaderboard(ctx, users, a):
    ctx.me()
    size = max(1, a['pageSize'])
    start = (max(1, a['page']) - 1) * size
    return [user_v(ctx, x) for x in ranked(ctx, users)[start:start + size]]


@query
def getEventList(ctx, a):
    return ctx.s['events']


# --- codes

@query
def getCorporation(ctx, a):
    c = corporation_by_code(ctx, a['id'])
    if c is None:
        raise GQLError('The corporate code "%s" is not valid.' % a['id'])
    return {'id': c['id'], 'name': c['name']}


@mutation
def addCorporateUser(ctx, a):
    u = ctx.me()
    c = corporation_by_code(ctx, a['corporateId'])
    if c is None:
        raise GQLError('The corporate code "%s" is not valid.' % a['corporateId'])
    u['corporationId'] = c['id']
    return True


@mutation
def usePromoCode(ctx, a):
    u = ctx.me()
    code = next((p for p in ctx.s['promoCodes'] if p['code'].lower() == a['code'].strip().lower()), None)
    if code is None:
        raise GQLError('The promo code "%s" is not valid.' % a['code'])
    used = u.setdefault('usedPromoCodes', [])
    if code['code'] in used:
        raise GQLError('You have already used the promo code "%s".' % code['code'])
    used.append(code['code'])
    corp = find(ctx.s['corporations'], code.get('corporationId'))
    prog = find(ctx.s['programs'], code.get('programId'))
    if corp:
        u['corporationId'] = corp['id']
    if prog and prog['id'] not in u['purchases']:
        u['purchases'].append(prog['id'])
    return {'corporation': corp and {'id': corp['id'], 'name': corp['name']},
            'program': prog and {'id': prog['id'], 'name': prog['name']}, 'revCatOffer': code.get('revCatOffer')}


# --- archive ("a life": what the user has read, cooked and followed)

def life(ctx, archived):
    u = ctx.me()
    pct = lambda p, total: min(100, int(100 * len(p.get('log', {})) / total)) if total else 0
    items = {'articles': [], 'recipes': [], 'challenges': [], 'programs': [], 'miniChallenges': []}
    if not archived:
        items['articles'] = [{'article': article_v(ctx, x), 'progress': 100} for x in pick(ctx.s['articles'], u['readArticles'])]
        items['recipes'] = [{'recipe': recipe_v(ctx, r), 'progress': 100} for r in pick(ctx.s['recipes'], u['doneRecipes'])]
    for kind, coll, key, view, days in (
            ('challengeProgress', 'challenges', 'challenges', challenge_v, lambda r, p: p['challengeDays']),
            ('programProgress', 'programs', 'programs', program_v, lambda r, p: r['totalDays']),
            ('valsaRioProgress', 'miniChallenges', 'miniChallenges', valsa_v, lambda r, p: r['days'])):
        for rid in list(u[kind]):
            p = progress_of(ctx, kind, rid)
            if (p['status'] != 'Active') == archived:
                rec = find(ctx.s[coll], rid)
                name = {'miniChallenges': 'valsaRio', 'programs': 'program', 'challenges': 'challenge'}[key]
                items[key].append({name: view(ctx, rec), 'progress': pct(p, days(rec, p))})
    return items


@query
def getALife(ctx, a):
    return life(ctx, False)


@query
def getArchivedLife(ctx, a):
    return life(ctx, True)


# ---------------------------------------------------------------- HTTP

class Handler(BaseHTTPRequestHandler):
    store = None
    lock = threading.Lock()
    protocol_version = 'HTTP/1.1'

    def log_message(self, fmt, *args):
        if os.environ.get('STUB_LOG'):
            sys.stderr.write('%s\n' % (fmt % args))

    def answer(self, status, body):
        raw = json.dumps(body).encode()
        self.send_response(status)
        self.send_header('Content-Type', 'application/json; charset=utf-8')
        self.send_header('Content-Length', str(len(raw)))
        self.end_headers()
        self.wfile.write(raw)

    def do_GET(self):
        from urllib.parse import urlparse, parse_qs
        q = {k: v[0] for k, v in parse_qs(urlparse(self.path).query).items()}
        segment = re.search(r'/projects/([^/]+)/settings$', urlparse(self.path).path)
        if segment:  # Segment's settings for a write key: its own destination, sending to this server
            return self.answer(200, {'integrations': {'Segment.io': {'apiKey': segment.group(1)}}})
        if 'query' not in q:
            return self.answer(200, {'status': 'ok'})
        self.run({'query': q['query'], 'operationName': q.get('operationName'),
                  'variables': json.loads(q['variables']) if q.get('variables') else None})

    def do_POST(self):
        if self.path.endswith('/b'):
            return self.segment_batch()
        try:
            length = int(self.headers.get('Content-Length') or 0)
            body = json.loads(self.rfile.read(length) or b'{}')
        except ValueError:
            return self.answer(400, {'errors': [{'message': 'The request body is not JSON.'}], 'data': None})
        self.run(body)

    def segment_batch(self):
        """Segment's batch upload (chunked, gzip JSON): each batch is kept as sent, under segmentBatches."""
        if self.headers.get('Transfer-Encoding') != 'chunked':
            raw = self.rfile.read(int(self.headers.get('Content-Length') or 0))
        else:
            raw, size = b'', None
            while size != 0:  # chunks: a size line, the data and CRLF; a size of 0 ends them
                size = int(self.rfile.readline().split(b';')[0], 16)
                raw += self.rfile.read(size)
                self.rfile.readline()
        if self.headers.get('Content-Encoding') == 'gzip':
            raw = gzip.decompress(raw)
        with self.lock:
            self.store.s.setdefault('segmentBatches', []).append(json.loads(raw))
            self.store.save()
        self.answer(200, {})

    def run(self, body):
        if not isinstance(body, dict) or not isinstance(body.get('query'), str):
            return self.answer(400, {'errors': [{'message': 'Must provide query string.'}], 'data': None})
        with self.lock:
            snapshot = copy.deepcopy(self.store.s)
            ctx = Ctx(self.store, self.headers)
            try:
                data, mutated = execute(ctx, body['query'], body.get('operationName'), body.get('variables'))
                if mutated or self.store.s != snapshot:
                    self.store.save()
                result = {'data': data}
            except GQLError as e:
                self.store.s.clear()
                self.store.s.update(snapshot)
                err = {'message': str(e)}
                if ctx.path:
                    err['path'] = [ctx.path]
                if e.code:
                    err['extensions'] = {'code': e.code}
                result = {'errors': [err], 'data': None}
            except Exception as e:  # a fault of the stand-in itself: say so instead of dropping the connection
                traceback.print_exc()
                self.store.s.clear()
                self.store.s.update(snapshot)
                result = {'errors': [{'message': 'Internal server error: %r' % e, 'extensions': {'code': 'INTERNAL_SERVER_ERROR'}}], 'data': None}
        self.answer(200, result)


def main():
    ap = argparse.ArgumentParser(description=__doc__.split('\n')[0])
    ap.add_argument('--port', type=int, default=4000, help='port to listen on (0 picks a free one)')
    ap.add_argument('--host', default='localhost')
    ap.add_argument('--data', help='directory that keeps the state (state.json) across restarts')
    args = ap.parse_args()
    Handler.store = Store(args.data)
    server = ThreadingHTTPServer((args.host, args.port), Handler)
    print('listening on %d' % server.server_address[1], flush=True)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass


if __name__ == '__main__':
    main()
